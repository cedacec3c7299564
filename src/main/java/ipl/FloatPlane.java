package ipl;

/**
 * The red, green and blue components of a plane's pixels as floats, one entry a pixel.
 */
public class FloatPlane {
  public float r[], g[], b[];

  public FloatPlane( int numPixels ) {
    r = new float[numPixels];
    g = new float[numPixels];
    b = new float[numPixels];
    }

}
