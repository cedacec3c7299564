/*
 * Draws a solid of revolution about the z axis. paint fills a 60-entry radius profile chosen by
 * type. It then sweeps each pair of neighbouring radii around the axis in 2-degree steps and
 * passes the resulting quads to DisplayFacet. As with the other solids, the shape is scaled,
 * rotated and translated by the matrix built from sc, ro and tr.
 */
package solid;

import java.awt.Graphics;

class SolidRev extends SolidStuff
{
  /* Method named like the class; it is not a constructor and does nothing */

  public void SolidRev()
  {
  }

  /* Paint method for object SolidRev: builds the profile for the given type
     and draws the solid of revolution around the z axis */

  public void paint(Graphics g, int type)
  {
	// A type other than 0, 1 or 2 matches no case and leaves every radius at zero.
	double surface[] = new double[60];
	trans = trans.transform(tr,sc,ro);	   

	switch (type) {
		case 0:
		{
			int i;
			for (i = 0; i < 10; i++)
				surface[i] = 0.2 +
				 0.5*Math.sin((9-i)*0.017453292*12.0);
			for (i = 10; i < 43; i++)
				surface[i] = 0.2;
			for (i = 43; i < 60; i++)
				surface[i] = 0.6*Math.sin((58-i)*0.017453292*9.0);
			break;
		}
		case 1:
		{
			int i;
			for (i = 0; i < 10; i++)
				surface[i] = 0.2 +
				 0.5*Math.sin((9-i)*0.017453292*12.0);
			for (i = 9; i < 38; i++)
				surface[i] = 0.3;
			for (i = 38; i < 60; i++)
				surface[i] =
				 0.45*Math.sin((59-i)*0.017453292*6.0);
			break;
		}
		case 2:
		{
			int i;
			for (i = 0; i < 38; i++)
				surface[i] = -0.65 + Math.cos((i-16)*0.017453292*1.5);
			for (i = 38; i < 56; i++)
				surface[i] = 0.2;
			for (i = 56; i < 60; i++)
				surface[i] =
				 0.2*Math.sin((59-i)*0.017453292*30.0);
			break;
		}
	}
 
	double dz = 1.0/60.0;
	int d_theta = 1;
	// Band j spans z from -1 + 2j/60 to -1 + 2(j+1)/60, so j = 0 starts at -1 and the last band, j
	// = 58, ends near 0.967. There are 59 bands because each one uses surface[j] and surface[j+1].
	double z_step = dz-1.0;
	for (int j=0; j < 59; j++)
	{
		/* each slice around axis */
		for (int theta=-180;theta<180;theta=theta+2)
		{
			facet3D1 = new VecDouble(
				Math.cos((theta-d_theta)*0.017453292)*surface[j],
				Math.sin((theta-d_theta)*0.017453292)*surface[j],
				z_step-dz);
			facet3D1 = trans.MatCrossVec(facet3D1, trans);
			facet3D2 = new VecDouble(
				Math.cos((theta+d_theta)*0.017453292)*surface[j],
				Math.sin((theta+d_theta)*0.017453292)*surface[j],
				z_step-dz);
			facet3D2 = trans.MatCrossVec(facet3D2, trans);
			facet3D3 = new VecDouble(
				Math.cos((theta+d_theta)*0.017453292)*surface[j+1],
				Math.sin((theta+d_theta)*0.017453292)*surface[j+1],
				z_step+dz);
			facet3D3 = trans.MatCrossVec(facet3D3, trans);
			facet3D4 = new VecDouble(
				Math.cos((theta-d_theta)*0.017453292)*surface[j+1],
				Math.sin((theta-d_theta)*0.017453292)*surface[j+1],
				z_step+dz);
			facet3D4 = trans.MatCrossVec(facet3D4, trans);

			DisplayFacet(g,facet3D1, 
				     facet3D2,
				     facet3D3,
				     facet3D4);
		}
		z_step = z_step + 2.0*dz;
	}
  }
}
