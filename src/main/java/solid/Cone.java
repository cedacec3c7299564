package solid;

import java.awt.Graphics;

/**
 * Each paint call rebuilds trans from tr, sc and ro, so fields set just before a call take effect.
 */
class Cone extends SolidStuff
{
  /* Method named like the class; it is not a constructor and does nothing */
  public void Cone()
  {
  }

  /* Paint method for object Cone */
  public void paint(Graphics g)
  {
	trans = trans.transform(tr,sc,ro);
	// Integer division: no_facets 4 gives 90-degree steps, and zero throws ArithmeticException.
	d_theta = 360/no_facets;
	theta = -180;
	while (theta < 180)
	{
		facet3D1 = new VecDouble(Math.cos(theta*0.017453292),Math.sin(theta*0.017453292),-1.0);
		facet3D1 = trans.MatCrossVec(facet3D1, trans);
		facet3D2 = new VecDouble(Math.cos((theta+d_theta)*0.017453292),Math.sin((theta+d_theta)*0.017453292),-1.0);
		facet3D2 = trans.MatCrossVec(facet3D2, trans);
		facet3D3 = new VecDouble(0.,0.,1.0);
		facet3D3 = trans.MatCrossVec(facet3D3, trans);
		// The apex is repeated so the triangle can pass as a four-vertex facet.
		facet3D4 = new VecDouble(facet3D3.x,facet3D3.y,facet3D3.z);

		DisplayFacet(g,facet3D1, facet3D2, facet3D3, facet3D4);
		theta = theta + d_theta;  /* Next facet around bottom face */
	}
  }
}
