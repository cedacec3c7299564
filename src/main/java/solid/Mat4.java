package solid;

/* 4x4 matrix used by Matrix.mult_mat2 */

class Mat4
{
  double a[][];

  public Mat4(double a[][])
  {
	this.a = a;
  }

  /* Returns the product m*this */
  public Mat4 multiply(Mat4 m)
  {
	double c[][] = new double[4][4];

	for (int i=0; i < 4; i++)
		for (int j=0; j < 4; j++)
			for (int k=0; k < 4; k++)
				c[i][j] += m.a[i][k] * a[k][j];
	return new Mat4(c);
  }
}
