package solid;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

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

  @Test public void facetFacingTheViewerMirrorsTheLightAtIt() {
    SolidStuff s = new SolidStuff();
    VecDouble v = s.Viewer;
    // u and w = v x u span the plane through the origin across the line of sight, u x w = v
    VecDouble u = v.scalemult( 20 / Math.hypot( v.x, v.y ), new VecDouble( -v.y, v.x, 0 ) );
    VecDouble w = new VecDouble( v.y*u.z - v.z*u.y, v.z*u.x - v.x*u.z, v.x*u.y - v.y*u.x );
    BufferedImage img = new BufferedImage( 640, 480, BufferedImage.TYPE_INT_RGB );
    s.DisplayFacet( img.getGraphics(), v.subvec( v.scalemult( -1, u ), w ), v.subvec( u, w ),
                    v.addvec( u, w ), v.subvec( w, u ) );
    // the light is mirrored at the viewer as far off the line of sight as it falls on the facet:
    // 0.3 + 0.7 cos + 0.5 cos^5 passes 1, so the facet shows its full colour
    assertEquals( new Color( 255, 100, 100 ).getRGB(), img.getRGB( 320, 250 ) );
    }

}
