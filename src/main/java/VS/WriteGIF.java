/*
 * Copies the image's pixels into an RGB BufferedImage and passes it to ImageIO's GIF writer; a
 * failed grab or a missing writer throws IOException.
 */
package VS;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

//Encodes into GIF with the JDK's image I/O, which builds the 256-colour palette

public class WriteGIF {

  public static void DoIt( Image image, String fileName ) throws Exception {
    // Width and height of -1 grab the whole image, and the true flag forces the default RGB model,
    // so getPixels gives an int array.
    PixelGrabber grabber = new PixelGrabber( image, 0, 0, -1, -1, true );
    if ( !grabber.grabPixels() ) { throw new IOException( "Error while grabbing pixels" ); }
    int width = grabber.getWidth(), height = grabber.getHeight();

    BufferedImage buffered = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
    buffered.setRGB( 0, 0, width, height, (int[])grabber.getPixels(), 0, width );
    // ImageIO.write returns false when no writer is registered for the format name.
    if ( !ImageIO.write( buffered, "gif", new File( fileName ) ) ) {
      throw new IOException( "No GIF writer" );
      }
    }

}
