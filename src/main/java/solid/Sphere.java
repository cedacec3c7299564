/*
 * Paints a unit sphere as latitude rings of quads, scaled, rotated and translated by the matrix
 * built from sc, ro and tr. The polar angle phi steps from 0 to 178 by 2, and the azimuth theta
 * steps from -2 to 358 by 2.
 */
package solid;

import java.awt.Graphics;

class Sphere extends SolidStuff
{
  /* Constructor for object Sphere */
  
  public Sphere()
  {
  }
	
  /* Paint method for object Sphere */
  
  void paint(Graphics g)
  {
	trans = trans.transform(tr,sc,ro);
	for (phi=0; phi < 180; phi++,phi++)
	{
		sp1 = Math.sin((phi+2)*0.017453292);
		cp1 = Math.cos((phi+2)*0.017453292);
		sp2 = Math.sin((phi-1)*0.017453292);
		cp2 = Math.cos((phi-1)*0.017453292);

		for (theta=-2; theta < 360; theta++,theta++)
		{
			// Each quad spans theta-2 to theta+2 and phi-1 to phi+2. That is wider than the
			// 2-degree steps, so neighbouring quads overlap.
			facet3D1 = new VecDouble(sp1 * Math.cos((theta-2)*0.017453292),
						 sp1 * Math.sin((theta-2)*0.017453292),
						 cp1);
			facet3D1 = trans.MatCrossVec(facet3D1, trans);
			facet3D2 = new VecDouble(sp1 * Math.cos((theta+2)*0.017453292),
						 sp1 * Math.sin((theta+2)*0.017453292),
						 cp1);
			facet3D2 = trans.MatCrossVec(facet3D2, trans);
			facet3D3 = new VecDouble(sp2 * Math.cos((theta+2)*0.017453292),
						 sp2 * Math.sin((theta+2)*0.017453292),
						 cp2);
			facet3D3 = trans.MatCrossVec(facet3D3, trans);
			facet3D4 = new VecDouble(sp2 * Math.cos((theta-2)*0.017453292),
						 sp2 * Math.sin((theta-2)*0.017453292),
						 cp2);
			facet3D4 = trans.MatCrossVec(facet3D4, trans);

			DisplayFacet(g,facet3D1, facet3D2, facet3D3, facet3D4);
		} // Next theta
	}
  }
} // End class Sphere
