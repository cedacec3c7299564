/*
 * Exercises VSImage's file handling and windows: the empty start window with its three menus,
 * opening PPM, GIF and JPEG files, ignoring a cancelled or unreadable open, saving PPM and GIF
 * only under matching names, closing by Quit or the close box, and the two constructors that take
 * a caller's image.
 */
package VS;

import static VS.VSTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VSImageFileTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  int px[] = pattern( 40, 30 );

  @Test public void startsEmptyWithTheThreeMenus() {
    VSImage.main( new String[0] );
    VSImage v = null;
    // main keeps no reference to its window, so it is looked up among the showing frames.
    for ( Frame f : Frame.getFrames() ) if ( (f instanceof VSImage) && f.isShowing() ) v = (VSImage)f;
    assertEquals( 250, v.getWidth() );
    assertEquals( 250, v.getHeight() );
    assertEquals( "File", v.getMenuBar().getMenu( 0 ).getLabel() );
    assertEquals( "Function", v.getMenuBar().getMenu( 1 ).getLabel() );
    assertEquals( "Help", v.getMenuBar().getMenu( 2 ).getLabel() );
    v.dispose();
    }

  @Test public void opensPpmGifAndJpeg() throws Exception {
    ColorUtils cu = new ColorUtils();
    File ppm = dir.newFile( "a.ppm" ), gif = dir.newFile( "a.gif" ), jpg = dir.newFile( "a.jpg" );
    // The PPM is written from the three channel arrays of px, so opening it must give px back with
    // no difference.
    WritePPM.DoIt( cu.getRedArray( px ), cu.getGreenArray( px ), cu.getBlueArray( px ), 40, 30, ppm.getPath() );
    BufferedImage halves = new BufferedImage( 40, 30, BufferedImage.TYPE_INT_RGB );
    // The left 20 columns take one colour and the right 20 the other, so pixel 0 lies on the left
    // and pixel 39, the last of row 0, on the right.
    for ( int i = 0; i < 40*30; i++ ) halves.setRGB( i % 40, i / 40, (i % 40 < 20) ? 0xc82828 : 0x2828c8 );
    ImageIO.write( halves, "gif", gif );
    ImageIO.write( halves, "jpg", jpg );

    VSImage v = new VSImage();
    answerFileDialog( ppm );
    choose( v, "Open" );
    assertPixels( px, v.imageData, 0 );
    // Once an image is loaded, the scroller is the window's first component.
    assertSame( v.imgScroll, v.getComponent( 0 ) );
    answerFileDialog( gif );
    choose( v, "Open" );
    assertEquals( 0xffc82828, v.imageData[0] );
    assertEquals( 0xff2828c8, v.imageData[39] );
    answerFileDialog( jpg );
    choose( v, "Open" );
    assertEquals( 40, v.imageWidth );
    assertEquals( 30, v.imageHeight );
    // JPEG is lossy, so two pixels of row 15 are compared with a margin: 605 = 15*40+5 on the left
    // and 635 = 15*40+35 on the right, both away from the colour edge.
    assertPixels( new int[] { 0xffc82828, 0xff2828c8 }, new int[] { v.imageData[605], v.imageData[635] }, 8 );
    // Opening files must leave no other frame displayable.
    for ( Frame f : Frame.getFrames() ) assertTrue( (f == v) || !f.isDisplayable() );   // no window left behind
    v.dispose();
    }

  @Test public void cancelOrAnUnreadableFileLoadsNothing() throws Exception {
    VSImage v = new VSImage();
    // Two empty files that no reader can decode, and a null answer for a cancelled dialog, must
    // each leave imageData null.
    for ( File f : new File[] { dir.newFile( "empty.ppm" ), dir.newFile( "empty.gif" ), null } ) {
      answerFileDialog( f );
      choose( v, "Open" );
      }
    assertNull( v.imageData );   // and the program still runs
    v.dispose();
    }

  @Test public void savesPpmOnlyUnderAPpmName() throws Exception {
    VSImage v = open( 40, 30, px );
    File out = new File( dir.getRoot(), "out.ppm" ), bad = new File( dir.getRoot(), "out.txt" );
    answerFileDialog( out );
    choose( v, "Save as PPM" );
    assertPixels( px, ReadPPM.DoIt( out.getPath() ), 0 );
    answerFileDialog( bad );
    // A name without the .ppm ending prints an error and no file is written.
    assertTrue( output( () -> choose( v, "Save as PPM" ) ).contains( "Invalid filename: " + bad.getPath() ) );
    assertFalse( bad.exists() );
    v.dispose();
    }

  @Test public void savesGifOnlyUnderAGifName() throws Exception {
    // 12x10 = 120 pixels hold at most 120 colours, within a 256-colour palette, so the GIF read
    // back can match exactly.
    int few[] = pattern( 12, 10 );   // fewer colours than a GIF palette holds
    VSImage v = open( 12, 10, few );
    File out = new File( dir.getRoot(), "out.gif" ), bad = new File( dir.getRoot(), "out.png" );
    answerFileDialog( out );
    choose( v, "Save as GIF" );
    BufferedImage read = ImageIO.read( out );
    assertEquals( 12, read.getWidth() );
    assertPixels( few, read.getRGB( 0, 0, 12, 10, null, 0, 12 ), 0 );
    answerFileDialog( bad );
    assertTrue( output( () -> choose( v, "Save as GIF" ) ).contains( "Invalid filename: " + bad.getPath() ) );
    assertFalse( bad.exists() );
    v.dispose();
    }

  @Test public void quitAndTheCloseBoxCloseTheWindow() {
    VSImage v = open( 40, 30, px );
    choose( v, "Quit" );
    assertFalse( v.isDisplayable() );
    VSImage w = open( 40, 30, px );
    // The close event is posted directly to the window, as the close box would send it.
    w.dispatchEvent( new WindowEvent( w, WindowEvent.WINDOW_CLOSING ) );
    assertFalse( w.isDisplayable() );
    }

  @Test public void opensOnACallersImageOrOnlyFillsThePixels() {
    VSImage v = open( 40, 30, px );
    assertTrue( v.isShowing() );
    assertPixels( px, v.imageData, 0 );
    assertSame( v.imgScroll, v.getComponent( 0 ) );
    v.dispose();
    // This two-argument constructor fills imageData, imageWidth and imageHeight, but shows no
    // window and builds no menu bar.
    VSImage fields = new VSImage( image( 40, 30, px ), "pixels" );
    assertFalse( fields.isShowing() );
    assertNull( fields.getMenuBar() );
    assertPixels( px, fields.imageData, 0 );
    assertEquals( 40, fields.imageWidth );
    }

}
