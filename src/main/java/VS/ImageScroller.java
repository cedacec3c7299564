package VS;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ScrollPane;

/**
 * Shows an image at full size, with scroll bars where the frame is smaller.
 */
public class ImageScroller extends ScrollPane {

  public ImageScroller( Image image ) {
    super( ScrollPane.SCROLLBARS_AS_NEEDED );
    VSImage.waitForImage( this, image );
    add( new ImageCanvas( image ) );
    }

}

// paints the image at its own size
class ImageCanvas extends Canvas {
  Image image;

  ImageCanvas( Image image ) { this.image = image; }

  public Dimension preferredSize() {
    return new Dimension( image.getWidth( this ), image.getHeight( this ) );
    }

  public void paint( Graphics g ) { g.drawImage( image, 0, 0, this ); }

}
