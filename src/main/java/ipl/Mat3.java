package ipl;

/**
 * A 3x3 matrix, row by row.
 */
public class Mat3 {
  double a[][];

  public Mat3( double a[][] ) { this.a = a; }

  /**
   * The inverse, from the cofactors divided by the determinant.
   */
  public Mat3 invert() {
    double inv[][] = new double[3][3];
    double det = a[0][0]*(a[1][1]*a[2][2] - a[1][2]*a[2][1])
               - a[0][1]*(a[1][0]*a[2][2] - a[1][2]*a[2][0])
               + a[0][2]*(a[1][0]*a[2][1] - a[1][1]*a[2][0]);
    for ( int i = 0; i < 3; i++ ) {
      for ( int j = 0; j < 3; j++ ) {
        // cofactor of element (j, i), the rows and columns after j and i taken cyclically
        int r1 = (j+1)%3, r2 = (j+2)%3, c1 = (i+1)%3, c2 = (i+2)%3;
        inv[i][j] = (a[r1][c1]*a[r2][c2] - a[r1][c2]*a[r2][c1]) / det;
        }
      }
    return new Mat3( inv );
    }

  /**
   * The product of this matrix and the column (x, y, z).
   */
  public double[] multiply( double x, double y, double z ) {
    double p[] = new double[3];
    for ( int i = 0; i < 3; i++ ) p[i] = a[i][0]*x + a[i][1]*y + a[i][2]*z;
    return p;
    }

}
