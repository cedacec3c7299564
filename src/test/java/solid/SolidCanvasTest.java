package solid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Scanner;

import org.junit.Test;

public class SolidCanvasTest {

  // pixels in the box x0..x1, y0..y1 that are a shade c*intensity of the colour c
  static int shades( BufferedImage img, Color c, int x0, int y0, int x1, int y1 ) {
    int n = 0;
    for ( int y = y0; y < y1; y++ ) {
      for ( int x = x0; x < x1; x++ ) {
        Color p = new Color( img.getRGB( x, y ) );
        double i = (p.getRed() + p.getGreen() + p.getBlue()) / (double)(c.getRed() + c.getGreen() + c.getBlue());
        if ( (i > 0.25) && (Math.abs( p.getRed() - c.getRed()*i ) < 3)
             && (Math.abs( p.getGreen() - c.getGreen()*i ) < 3) && (Math.abs( p.getBlue() - c.getBlue()*i ) < 3) ) n++;
        }
      }
    return n;
    }

  @Test public void paintsSkyGroundAndEverySolid() {
    BufferedImage img = new BufferedImage( 640, 480, BufferedImage.TYPE_INT_RGB );
    new SolidCanvas( new Color( 25, 25, 255 ) ).paint( img.getGraphics() );

    assertEquals( new Color( 190, 190, 255 ).getRGB(), img.getRGB( 5, 5 ) );
    assertEquals( new Color( 90, 255, 90 ).getRGB(), img.getRGB( 5, 470 ) );
    Color solids[] = { new Color( 50, 255, 255 ), new Color( 255, 255, 40 ), new Color( 255, 255, 0 ),
                       new Color( 0, 0, 255 ), new Color( 255, 0, 0 ), new Color( 255, 255, 255 ),
                       new Color( 255, 0, 255 ), new Color( 255, 150, 255 ) };
    for ( Color c : solids ) assertTrue( c.toString(), shades( img, c, 0, 0, 640, 480 ) > 200 );
    // the salmon cube behind the yellow and blue cylinders
    assertTrue( shades( img, new Color( 255, 100, 100 ), 330, 165, 425, 280 ) > 2000 );
    // the green sphere on the right keeps its width (the view matrix is orthogonal)
    assertTrue( shades( img, new Color( 0, 255, 0 ), 555, 160, 570, 220 ) > 300 );
    }

  // Solid1 in a program of its own: it starts, paints, and closing its window ends it
  public static void main( String args[] ) throws Exception {
    Solid1.main( args );
    java.awt.Frame f = java.awt.Frame.getFrames()[0];
    System.out.println( f.getTitle() + " " + f.getWidth() + "x" + f.getHeight() );
    Thread.sleep( 5000 );   // time to show and paint, even on a busy machine
    java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
      new java.awt.event.WindowEvent( f, java.awt.event.WindowEvent.WINDOW_CLOSING ) );
    Thread.sleep( 5000 );
    System.exit( 3 );
    }

  @Test public void startsPaintsAndEndsWhenClosed() throws Exception {
    File out = File.createTempFile( "solid1", ".txt" );
    out.deleteOnExit();
    Process p = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "-cp",
      System.getProperty( "java.class.path" ), "solid.SolidCanvasTest" ).redirectErrorStream( true )
      .redirectOutput( out ).start();
    assertEquals( 0, p.waitFor() );
    String text = new Scanner( out ).useDelimiter( "\\Z" ).next();
    assertTrue( text, text.contains( "Three-dimensional modeling of solids 640x480" ) );
    assertTrue( text, text.contains( "Paint begins" ) && text.contains( "seconds" ) );
    }

}
