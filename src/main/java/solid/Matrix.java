package solid;

/* Matrix class and Matrix methods */

class Matrix
{
  /**
   * Row-major 4x4; new Matrix() is all zeros, not the identity.
   */
  double element[][] = new double[4][4];

  /* Constructors for the matrix class */  
  public Matrix(){};
  public Matrix(double m00, double m01, double m02, double m03,
		double m10, double m11, double m12, double m13,
		double m20, double m21, double m22, double m23,
		double m30, double m31, double m32, double m33)
  {
	element[0][0] = m00;
	element[0][1] = m01;
	element[0][2] = m02;
	element[0][3] = m03;
	element[1][0] = m10;
	element[1][1] = m11;
	element[1][2] = m12;
	element[1][3] = m13;
	element[2][0] = m20;
	element[2][1] = m21;
	element[2][2] = m22;
	element[2][3] = m23;
	element[3][0] = m30;
	element[3][1] = m31;
	element[3][2] = m32;
	element[3][3] = m33;
  };

  /* Matrix cross vector product, used in conjunction with rotate, scale and translate */

  public VecDouble MatCrossVec(VecDouble a, Matrix m)
  {
	// The point is taken with w=1, so the fourth column adds translation; row 3 is ignored and m
	// is used, not this.
	VecDouble b = new VecDouble();

	b.x = m.element[0][0]*a.x + m.element[0][1]*a.y + 
		m.element[0][2]*a.z + m.element[0][3];
	b.y = m.element[1][0]*a.x + m.element[1][1]*a.y + 
		m.element[1][2]*a.z + m.element[1][3];
	b.z = m.element[2][0]*a.x + m.element[2][1]*a.y + 
		m.element[2][2]*a.z + m.element[2][3];

	return b;
  }

  /* Create the rotation Matrix to rotate by angle about a 1=xaxis 2=yaxis or 3 = zaxis */
  /* using the right hand rule                                                           */

  public Matrix rotate(int axis, double angle)
  {
  	Matrix a = new Matrix();
	
  	// Axis must be 1, 2 or 3; 0 indexes element[-1] and throws.
  	a.element[axis-1][axis-1] = 1.;
	a.element[3][3] = 1.;
	// Picks the other two axes in cyclic order: axis 1 gives i=1, j=2; axis 2 gives i=2, j=0; axis
	// 3 gives i=0, j=1.
	int i = axis % 3 + 1; int j = i % 3; i--;   /* next two 0..2 axis */
  	double c = Math.cos(angle*0.017453292);
	double s = Math.sin(angle*0.017453292);

  	a.element[i][i] = c;
  	a.element[i][j] = s;
  	a.element[j][j] = c;
  	a.element[j][i] = -s;

  	return a;
  }

  /* Matrix transform for 3D rotating, translating and scaling solid objects */

  public Matrix transform(VecDouble tr, VecDouble sc, VecDouble ro)
  {
	Matrix a1 = new Matrix();
	Matrix a2 = new Matrix();
	Matrix a3 = new Matrix();
	Matrix a4 = new Matrix();
	Matrix a5 = new Matrix();
	Matrix temp = new Matrix();
	
	// Scale is applied first, then rotation about x, y, z, then translation (T*Rz*Ry*Rx*S);
	// reordering the products changes the result.
	a1 = scale(sc);
	a2 = rotate(1,ro.x);
	a3 = rotate(2,ro.y);
	a4 = rotate(3,ro.z);
	a5 = translate(tr);
	temp = mult_mat(a2,a1);
	temp = mult_mat(a3,temp);
	temp = mult_mat(a4,temp);
	temp = mult_mat(a5,temp);
	return temp;
  }

  /* Create Matrix to translate by "-a" units */

  public Matrix translate(VecDouble a)
  {
  	Matrix b = new Matrix();

  	for (int i=0; i < 4; i++) b.element[i][i] = 1.;

  	// Negated, so tr (-200,0,-60) moves the object to x=+200, z=+60.
  	b.element[0][3] = -a.x;
  	b.element[1][3] = -a.y;
  	b.element[2][3] = -a.z;
  	return b;
  }

  /* Create the Matrix to scale by the vector a.x, a.y, a.z */

  public Matrix scale(VecDouble a)
  {
  	Matrix b = new Matrix();

	b.element[0][0] = a.x;
	b.element[1][1] = a.y;
	b.element[2][2] = a.z;
	b.element[3][3] = 1.;
	return b;
  }

  /* Matrix mult_mat2 - multiply two 4 by 4 matrices with the Mat4 class and return the product */

  public Matrix mult_mat2(Matrix b, Matrix a)
  {
	Mat4 am = new Mat4(a.element);
	Mat4 bm = new Mat4(b.element);
	Mat4 cm = am.multiply(bm);
	Matrix c = new Matrix();
	c.element = cm.a;
	
	return c;
  }
  
  /* Matrix mult_mat - multiply two 4 by 4 matrices with plain loops and return the product a*b */

  public Matrix mult_mat(Matrix a, Matrix b)
  {
  	// c starts at zero, so += accumulates c = a*b; applied to a vector, b acts first.
  	Matrix c = new Matrix();

  	for (int i=0; i < 4; i++)
    		for (int j=0; j < 4; j++)
      			for (int k=0; k < 4; k++)
				c.element[i][j] += a.element[i][k] * b.element[k][j];
  	return c;
  }

} /* end class Matrix */
