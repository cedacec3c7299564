package ipl;

/**
 * A plane of width x height packed ARGB pixels, row by row.
 */
public class ProcessPlane {
  public int width, height;
  public int pels[];

  public ProcessPlane( int width, int height, int pels[] ) {
    this.width = width;
    this.height = height;
    this.pels = pels;
    }

  /**
   * Stores pixel i, each component clamped to 0..255.
   */
  public void setPixel( int i, int r, int g, int b, int a ) {
    pels[i] = (clamp( a ) << 24) | (clamp( r ) << 16) | (clamp( g ) << 8) | clamp( b );
    }

  static int clamp( int c ) { return Math.max( 0, Math.min( 255, c ) ); }

}
