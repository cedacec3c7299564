package VS;

// Geometric operations on packed ARGB images: each returns a new image of the same size, opaque
// black where no source pixel falls

public class ImageUtils {

  /**
   * Turns the image about its centre by the angle in degrees, counter-clockwise on the screen for
   * a positive angle; nearest pixel.
   */
  public int[] rotateImage( int argb[], int width, int height, double degrees ) {
    double c = Math.cos( Math.toRadians( degrees ) ), s = Math.sin( Math.toRadians( degrees ) );
    double cx = (width - 1) / 2.0, cy = (height - 1) / 2.0;
    int result[] = new int[width*height];
    for ( int y = 0; y < height; y++ ) {
      for ( int x = 0; x < width; x++ ) {
        // screen y grows downward, so the source is found by turning back clockwise on the screen
        double dx = x - cx, dy = y - cy;
        result[y*width+x] = pixelAt( argb, width, height, cx + c*dx - s*dy, cy + s*dx + c*dy );
        }
      }
    return result;
    }

  /**
   * Scales the image about its centre by the percentage: 200 shows the middle half twice as
   * large, 50 the whole image at half size; 0 gives an all-black image.
   */
  public int[] zoomImage( int argb[], int width, int height, int percent ) {
    double cx = (width - 1) / 2.0, cy = (height - 1) / 2.0;
    int result[] = new int[width*height];
    for ( int y = 0; y < height; y++ ) {
      for ( int x = 0; x < width; x++ ) {
        if ( percent == 0 ) { result[y*width+x] = 0xff000000; }
        else {
          result[y*width+x] = pixelAt( argb, width, height,
            cx + (x - cx) * 100 / percent, cy + (y - cy) * 100 / percent );
          }
        }
      }
    return result;
    }

  // the pixel nearest to (x, y), or opaque black outside the image
  static int pixelAt( int argb[], int width, int height, double x, double y ) {
    long col = Math.round( x ), row = Math.round( y );
    if ( (col < 0) || (col >= width) || (row < 0) || (row >= height) ) { return 0xff000000; }
    return argb[(int)row*width+(int)col];
    }

}
