/*
 * Tests the image manipulator's menu functions and keys on a 16x12 pattern by choosing menu items,
 * pressing keys or clicking dialog buttons, then checking imageData and its R, G and B channel
 * arrays. Conversions go there and back against a clone of the pixels, allowing one per component
 * where rounding enters.
 */
package VS;

import static VS.VSTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

public class VSImageFunctionTest {

  /**
   * JUnit builds a new instance for each test, so every test starts from an untouched pattern and
   * manipulator.
   */
  int px[] = pattern( 16, 12 );
  VSImage v = open( 16, 12, px );

  @After public void closeWindows() {
    // Disposing every frame keeps one test's dialogs and histogram windows out of the next test's
    // Frame.getFrames scans.
    for ( Frame f : Frame.getFrames() ) f.dispose();
    }

  // the channel arrays follow imageData
  void assertChannels() {
    // Each channel array must hold bits 16-23, 8-15 and 0-7 of the packed pixel at the same index,
    // so a function that changes imageData without updating them fails here.
    for ( int i = 0; i < v.imageData.length; i++ ) {
      assertEquals( (v.imageData[i] >> 16) & 0xff, v.imageData_R[i] );
      assertEquals( (v.imageData[i] >> 8) & 0xff, v.imageData_G[i] );
      assertEquals( v.imageData[i] & 0xff, v.imageData_B[i] );
      }
    }

  @Test public void hsvThereAndBack() {
    // Before any forward conversion no components are kept, so the reverse conversion only prints
    // why.
    assertTrue( output( () -> choose( v, "HSVtoRGB" ) ).contains( "No HSV or HLS components kept" ) );
    v.imageData[1] = 0xffff0000;
    int original[] = v.imageData.clone();
    choose( v, "RGBtoHSV" );
    assertEquals( 0xff00ffff, v.imageData[1] );
    assertEquals( 1f, v.greenHLS_HSV[1], 0 );
    assertChannels();
    choose( v, "HSVtoRGB" );
    assertPixels( original, v.imageData, 1 );
    assertChannels();
    }

  @Test public void hlsThereAndBack() {
    assertTrue( output( () -> choose( v, "HLStoRGB" ) ).contains( "No HSV or HLS components kept" ) );
    v.imageData[1] = 0xffff0000;
    v.imageData[2] = 0xff336699;
    int original[] = v.imageData.clone();
    choose( v, "RGBtoHLS" );
    assertEquals( 0xff0080ff, v.imageData[1] );            // hue 0, lightness 0.5, saturation 1
    assertPixels( new int[] { 0xff956680 }, new int[] { v.imageData[2] }, 1 );   // 210 degrees, 0.4, 0.5
    choose( v, "HLStoRGB" );
    assertPixels( original, v.imageData, 1 );
    assertChannels();
    }

  @Test public void cmyThereAndBack() {
    choose( v, "RGBtoCMY" );
    assertEquals( 255 - ((px[7] >> 16) & 0xff), v.imageData_R[7] );
    assertEquals( 255 - (px[7] & 0xff), v.imageData_B[7] );
    choose( v, "CMYtoRGB" );
    // Complementing each component twice gives the exact pixels back, so no tolerance is needed.
    assertArrayEquals( px, v.imageData );
    }

  @Test public void translationDialogEditsTheFactor() {
    choose( v, "Translation" );
    vsDoubleDialog d = null;
    // The showing vsDoubleDialog is the one Translation just opened, since earlier windows were
    // disposed.
    for ( Frame f : Frame.getFrames() ) if ( (f instanceof vsDoubleDialog) && f.isShowing() ) d = (vsDoubleDialog)f;
    d.textfield.setText( "90" );
    d.handleEvent( new Event( d.ok_button, Event.ACTION_EVENT, "OK" ) );
    assertEquals( 90, v.ang.getValue(), 0 );
    d.textfield.setText( "ninety" );
    vsDoubleDialog dialog = d;
    // Text that is not a number is reported on System.out and leaves the value at 90.
    assertTrue( output( () -> dialog.handleEvent( new Event( dialog.ok_button, Event.ACTION_EVENT, "OK" ) ) )
                .contains( "Not a number" ) );
    assertEquals( 90, v.ang.getValue(), 0 );
    d.handleEvent( new Event( d.cancel_button, Event.ACTION_EVENT, "Cancel" ) );
    assertFalse( d.isVisible() );
    }

  @Test public void keyRRotatesByTheFactorInDegrees() {
    VSImage s = open( 4, 4, pattern( 4, 4 ) );
    s.ang.setValue( 90 );
    s.keyDown( new Event( s, Event.KEY_PRESS, null ), 'r' );
    for ( int y = 0; y < 4; y++ )
      for ( int x = 0; x < 4; x++ ) assertEquals( pattern( 4, 4 )[x*4 + 3-y], s.imageData[y*4 + x] );  // counter-clockwise
    assertChannels();
    }

  @Test public void keyZZoomsByTheFactorInPercent() {
    v.ang.setValue( 200.7 );
    v.keyDown( new Event( v, Event.KEY_PRESS, null ), 'z' );
    // Columns 4 to 11 and rows 3 to 8 fill the frame, so the corners come from source (4, 3) and
    // (11, 8).
    assertEquals( px[3*16 + 4], v.imageData[0] );        // the middle half, twice as large
    assertEquals( px[8*16 + 11], v.imageData[11*16 + 15] );
    assertChannels();
    }

  @Test public void zoomShrinksAboutTheCentreAndZeroIsBlack() {
    ImageUtils u = new ImageUtils();
    int half[] = u.zoomImage( px, 16, 12, 50 );
    // At 50 percent the picture covers only the middle, so this corner is opaque black.
    assertEquals( 0xff000000, half[0] );
    assertEquals( px[1*16 + 1], half[3*16 + 4] );
    assertEquals( px[11*16 + 15], half[8*16 + 11] );
    for ( int p : u.zoomImage( px, 16, 12, 0 ) ) assertEquals( 0xff000000, p );
    int turned[] = u.rotateImage( px, 16, 12, 180 );
    assertEquals( px[11*16 + 15], turned[0] );
    }

  @Test public void histogramOpensFourWindowsOrSaysWhy() {
    VSImage empty = new VSImage();
    // A manipulator with no image prints why instead of opening windows.
    assertTrue( output( () -> choose( empty, "Histogram" ) ).contains( "No histogram computed" ) );
    choose( v, "Histogram" );
    int windows = 0;
    for ( Frame f : Frame.getFrames() ) {
      if ( (f instanceof vsHistogram) && f.isShowing() ) {
        windows++;
        int expected[] = new int[256];
        for ( int i = 0; i < 16*12; i++ ) {
          short r = v.imageData_R[i], g = v.imageData_G[i], b = v.imageData_B[i];
          String t = f.getTitle();
          // The window titled neither Red, Green nor Blue counts the integer mean of the three
          // components.
          expected[t.startsWith( "Red" ) ? r : t.startsWith( "Green" ) ? g : t.startsWith( "Blue" ) ? b : (r + g + b) / 3]++;
          }
        assertArrayEquals( f.getTitle(), expected, ((vsHistogram)f).counts );
        }
      }
    assertEquals( 4, windows );
    }

  @Test public void enhanceEdgesThresholdsAt30() {
    v.imageData[0] = 0xff204080;
    v.imageData[1] = 0xff1e4080;
    choose( v, "Enhance Edges" );
    // Of two pixels that differ slightly in red, only the first turns white.
    assertEquals( 0xffffffff, v.imageData[0] );
    assertEquals( 0xff000000, v.imageData[1] );
    assertChannels();
    }

}
