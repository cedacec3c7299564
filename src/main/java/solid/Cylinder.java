/*
 * Paints a cylinder of radius 1 with z from -1 to 1, scaled, rotated and translated by the matrix
 * that paint rebuilds from sc, ro and tr on every call. Each 2-degree step draws one side quad and
 * one quad on the z = 1 cap, and DisplayFacet culls, shades and projects each one.
 */
package solid;

import java.awt.Graphics;

class Cylinder extends SolidStuff
{
  /* Method named like the class; it is not a constructor and does nothing */
  public void Cylinder()
  {
  }

  /* Paint method for object Cylinder */
  public void paint(Graphics g)
  {
	trans = trans.transform(tr,sc,ro);

	// theta takes the odd values 1 to 359, so each side quad spans theta-1 to theta+1. For theta =
	// 1 that is 0 to 2 degrees, giving 180 side quads.
	for (theta=1; theta < 360; theta++,theta++)
	{
		facet3D1 = new VecDouble(Math.cos((theta-1)*0.017453292),Math.sin((theta-1)*0.017453292),-1.0);
		facet3D1 = trans.MatCrossVec(facet3D1, trans);
		facet3D2 = new VecDouble(Math.cos((theta+1)*0.017453292),Math.sin((theta+1)*0.017453292),-1.0);
		facet3D2 = trans.MatCrossVec(facet3D2, trans);
		facet3D3 = new VecDouble(Math.cos((theta+1)*0.017453292),Math.sin((theta+1)*0.017453292),1.0);
		facet3D3 = trans.MatCrossVec(facet3D3, trans);
		facet3D4 = new VecDouble(Math.cos((theta-1)*0.017453292),Math.sin((theta-1)*0.017453292),1.0);
		facet3D4 = trans.MatCrossVec(facet3D4, trans);

		DisplayFacet(g,facet3D1, facet3D2, facet3D3, facet3D4);

		facet3D1 = new VecDouble(Math.cos((theta-1)*0.017453292),Math.sin((theta-1)*0.017453292),1.0);
		facet3D1 = trans.MatCrossVec(facet3D1, trans);
		facet3D2 = new VecDouble(Math.cos((theta+1)*0.017453292),Math.sin((theta+1)*0.017453292),1.0);
		facet3D2 = trans.MatCrossVec(facet3D2, trans);
		// 180-theta mirrors the arc across the y axis (x negated, y kept), so the cap quad
		// stretches across the top disc from the arc to its mirror.
		facet3D3 = new VecDouble(Math.cos((180-theta-1)*0.017453292),Math.sin((180-theta-1)*0.017453292),1.0);
		facet3D3 = trans.MatCrossVec(facet3D3, trans);
		facet3D4 = new VecDouble(Math.cos((180-theta+1)*0.017453292),Math.sin((180-theta+1)*0.017453292),1.0);
		facet3D4 = trans.MatCrossVec(facet3D4, trans);

		DisplayFacet(g,facet3D1, facet3D2, facet3D3, facet3D4);
	} /* next theta */
  } 
}
