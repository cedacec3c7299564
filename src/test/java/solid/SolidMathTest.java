package solid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SolidMathTest {

  @Test public void mat4ProductEqualsMultMat() {
    Matrix m = new Matrix();
    Matrix x = m.transform( new VecDouble( 1, 2, 3 ), new VecDouble( 2, 3, 4 ), new VecDouble( 10, 20, 30 ) );
    Matrix y = m.rotate( 2, 40 );
    Matrix a = m.mult_mat( x, y ), b = m.mult_mat2( x, y );
    for ( int i = 0; i < 4; i++ )
      for ( int j = 0; j < 4; j++ ) assertEquals( a.element[i][j], b.element[i][j], 1e-12 );
    }

  @Test public void surfaceNormalIsUnitAndRightHanded() {
    VecDouble v = new VecDouble();
    // square in the plane z=5, counter-clockwise seen from above, and a triangle with v3 = v4
    VecDouble n = v.surface_normal( new VecDouble( 0, 0, 5 ), new VecDouble( 2, 0, 5 ),
                                    new VecDouble( 2, 2, 5 ), new VecDouble( 0, 2, 5 ) );
    assertEquals( 1.0, n.z, 1e-12 );
    VecDouble apex = new VecDouble( 0, 0, 3 );
    n = v.surface_normal( new VecDouble( 0, 0, 0 ), new VecDouble( 0, 4, 0 ), apex, apex );
    assertEquals( 1.0, n.x, 1e-12 );
    assertEquals( 1.0, v.dotvec( n, n ), 1e-12 );
    }

  @Test public void cubeFacesPointOutwards() {
    VecDouble v = new VecDouble();
    for ( double f[][] : Cube.faces ) {
      VecDouble c[] = new VecDouble[4];
      for ( int k = 0; k < 4; k++ ) c[k] = new VecDouble( f[k][0], f[k][1], f[k][2] );
      VecDouble centre = v.scalemult( 0.25, v.addvec( v.addvec( c[0], c[1] ), v.addvec( c[2], c[3] ) ) );
      assertEquals( 1.0, v.dotvec( v.surface_normal( c[0], c[1], c[2], c[3] ), centre ), 1e-12 );
      }
    }

}
