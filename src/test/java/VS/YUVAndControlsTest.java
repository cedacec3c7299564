/*
 * Checks the YUV conversion of a ProcessPlane there and back, the P6 reader's handling of comment
 * lines in its header and its refusal of other formats, and that vsDoubleTextField and
 * vsObservableDouble show each other's value.
 */
package VS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ipl.ProcessPlane;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YUVAndControlsTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  @Test public void yuvThereAndBack() {
    // A grey, a pure red, a mixed colour and black, as a 2x2 plane.
    int rgb[] = { 0xff646464, 0xffff0000, 0xff10e080, 0xff000000 };
    YUV yuv = new YUV( new ProcessPlane( 2, 2, rgb.clone() ) );
    int converted[] = yuv.fromRGB();
    assertEquals( 100, yuv.fi.r[0], 1e-3 );                 // a grey pixel: Y is its level, U = V = 0
    assertEquals( 0, yuv.fi.g[0], 1e-3 );
    assertEquals( 0, yuv.fi.b[0], 1e-3 );
    // The converted grey has zero in its two low bytes.
    assertEquals( 0, converted[0] & 0xffff );
    // Pure red gives Y = 0.3 * 255, so red weighs 0.3 in Y.
    assertEquals( 0.3 * 255, yuv.fi.r[1], 1e-3 );
    VSTesting.assertPixels( rgb, yuv.toRGB(), 1 );
    }

  @Test public void ppmHeaderMayHoldCommentsAndOnlyP6Reads() throws Exception {
    File ppm = dir.newFile( "c.ppm" );
    try ( FileOutputStream out = new FileOutputStream( ppm ) ) {
      out.write( "P6\n# made by hand\n2 1\n# max\n255\n".getBytes() );
      // Two pixels of three bytes each, red, green and blue in turn.
      out.write( new byte[] { (byte)200, 10, 20, 30, 40, (byte)250 } );
      }
    int px[] = ReadPPM.DoIt( ppm.getPath() );
    assertEquals( 2, ReadPPM.width );
    assertEquals( 1, ReadPPM.height );
    assertEquals( 0xffc80a14, px[0] );
    assertEquals( 0xff1e28fa, px[1] );
    // The same image in P3 form must throw IOException.
    try ( FileOutputStream out = new FileOutputStream( ppm ) ) { out.write( "P3\n2 1\n255\n1 2 3 4 5 6\n".getBytes() ); }
    try {
      ReadPPM.DoIt( ppm.getPath() );
      fail( "a P3 file was read" );
      }
    catch ( IOException e ) { }
    }

  @Test public void textFieldAndObservableShowEachOthersValue() {
    vsObservableDouble value = new vsObservableDouble();
    vsDoubleTextField field = new vsDoubleTextField( value );
    assertEquals( "0.0", field.getText() );
    value.setValue( 2.5 );
    assertEquals( "2.5", field.getText() );
    field.setText( "7" );
    // Calling action directly, as pressing Enter would, stores the text's value in the observable.
    field.action( null, "7" );
    assertEquals( 7, value.getValue(), 0 );
    }

}
