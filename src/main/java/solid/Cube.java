package solid;

import java.awt.Graphics;

class Cube extends SolidStuff
{
  /* Corners of the six faces of the cube from -1 to 1 on each axis, four to a face, each face
     ordered counter-clockwise seen from outside so that its normal points outwards */
  static final double faces[][][] = {
	{{-1,-1, 1},{ 1,-1, 1},{ 1, 1, 1},{-1, 1, 1}},   /* z = 1 */
	{{-1,-1,-1},{-1, 1,-1},{ 1, 1,-1},{ 1,-1,-1}},   /* z = -1 */
	{{ 1,-1,-1},{ 1, 1,-1},{ 1, 1, 1},{ 1,-1, 1}},   /* x = 1 */
	{{-1,-1,-1},{-1,-1, 1},{-1, 1, 1},{-1, 1,-1}},   /* x = -1 */
	{{-1, 1,-1},{-1, 1, 1},{ 1, 1, 1},{ 1, 1,-1}},   /* y = 1 */
	{{-1,-1,-1},{ 1,-1,-1},{ 1,-1, 1},{-1,-1, 1}}    /* y = -1 */
  };

  /* Paint method for object Cube */
  public void paint(Graphics g)
  {
	trans = trans.transform(tr,sc,ro);

	for (i=0; i < 6; i++)
	{
		double f[][] = faces[i];
		facet3D1 = trans.MatCrossVec(new VecDouble(f[0][0],f[0][1],f[0][2]), trans);
		facet3D2 = trans.MatCrossVec(new VecDouble(f[1][0],f[1][1],f[1][2]), trans);
		facet3D3 = trans.MatCrossVec(new VecDouble(f[2][0],f[2][1],f[2][2]), trans);
		facet3D4 = trans.MatCrossVec(new VecDouble(f[3][0],f[3][1],f[3][2]), trans);

		DisplayFacet(g,facet3D1, facet3D2, facet3D3, facet3D4);
	}
  }
}
