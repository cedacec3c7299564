package VS;

// Two-dimensional FFT of the red, green and blue channels; the coefficients are kept for the
// filter and the inverse

public class vsFFT {

  /**
   * Shows log(1+|F|^2) when set, |F|^2 otherwise.
   */
  public boolean DisplayLogPSD = true;

  // coefficients of red, green and blue, [height][width] each; null before any FFT
  float real[][][] = new float[3][][], imaginary[][][] = new float[3][][];

  vsFFT1D fft1D = new vsFFT1D();

  public float[][] getRedReal() { return real[0]; }
  public float[][] getRedImaginary() { return imaginary[0]; }
  public float[][] getGreenReal() { return real[1]; }
  public float[][] getGreenImaginary() { return imaginary[1]; }
  public float[][] getBlueReal() { return real[2]; }
  public float[][] getBlueImaginary() { return imaginary[2]; }

  /**
   * Transforms each channel and keeps the coefficients. Returns each channel's power spectrum,
   * scaled so that its largest value shows as 255, as opaque packed ARGB, laid out as the
   * coefficients are (zero frequency at the top left).
   */
  public int[] forward2dFFT( short r[], short g[], short b[], int width, int height ) {
    short channels[][] = { r, g, b };
    int pixels[] = new int[width*height];
    java.util.Arrays.fill( pixels, 0xff000000 );

    for ( int c = 0; c < 3; c++ ) {
      double re[][] = new double[height][width], im[][] = new double[height][width];
      for ( int i = 0; i < height; i++ ) {
        for ( int j = 0; j < width; j++ ) { re[i][j] = channels[c][i*width+j]; }
        }
      transform2d( re, im, false );

      real[c] = new float[height][width];
      imaginary[c] = new float[height][width];
      double psd[] = new double[width*height], max = 0;
      for ( int i = 0; i < height; i++ ) {
        for ( int j = 0; j < width; j++ ) {
          real[c][i][j] = (float)re[i][j];
          imaginary[c][i][j] = (float)im[i][j];
          double p = re[i][j]*re[i][j] + im[i][j]*im[i][j];
          psd[i*width+j] = DisplayLogPSD ? Math.log( 1 + p ) : p;
          max = Math.max( max, psd[i*width+j] );
          }
        }
      for ( int k = 0; k < width*height; k++ ) {
        int level = (max == 0) ? 0 : (int)Math.round( psd[k] / max * 255 );
        pixels[k] |= level << (16 - 8*c);
        }
      }
    return pixels;
    }

  /**
   * The inverse of the kept coefficients, each channel's real part rounded and clamped to 0..255,
   * as opaque packed ARGB.
   */
  public int[] reverse2dFFT() {
    int height = real[0].length, width = real[0][0].length;
    int pixels[] = new int[width*height];
    java.util.Arrays.fill( pixels, 0xff000000 );

    for ( int c = 0; c < 3; c++ ) {
      double re[][] = new double[height][width], im[][] = new double[height][width];
      for ( int i = 0; i < height; i++ ) {
        for ( int j = 0; j < width; j++ ) {
          re[i][j] = real[c][i][j];
          im[i][j] = imaginary[c][i][j];
          }
        }
      transform2d( re, im, true );
      for ( int i = 0; i < height; i++ ) {
        for ( int j = 0; j < width; j++ ) {
          long level = Math.max( 0, Math.min( 255, Math.round( re[i][j] ) ) );
          pixels[i*width+j] |= level << (16 - 8*c);
          }
        }
      }
    return pixels;
    }

  // transforms every row, then every column, in place
  void transform2d( double re[][], double im[][], boolean inverse ) {
    int height = re.length, width = re[0].length;
    for ( int i = 0; i < height; i++ ) { fft1D.transform( re[i], im[i], inverse ); }
    double colRe[] = new double[height], colIm[] = new double[height];
    for ( int j = 0; j < width; j++ ) {
      for ( int i = 0; i < height; i++ ) { colRe[i] = re[i][j]; colIm[i] = im[i][j]; }
      fft1D.transform( colRe, colIm, inverse );
      for ( int i = 0; i < height; i++ ) { re[i][j] = colRe[i]; im[i][j] = colIm[i]; }
      }
    }

  /**
   * Forward and inverse of a small built-in pattern, printing the largest round-trip error; the
   * kept coefficients are not touched.
   */
  public void TestFFT() {
    double pattern[][] = { {   0,  50, 100, 150 },
                           { 200, 250,  10,  60 },
                           { 110, 160, 210,  20 },
                           {  70, 120, 170, 220 } };
    double re[][] = new double[4][4], im[][] = new double[4][4];
    for ( int i = 0; i < 4; i++ ) { re[i] = pattern[i].clone(); }

    transform2d( re, im, false );
    System.out.println( "2D FFT of a 4x4 pattern, zero frequency: " + re[0][0] + " (expected 1900)" );
    transform2d( re, im, true );
    double error = 0;
    for ( int i = 0; i < 4; i++ ) {
      for ( int j = 0; j < 4; j++ ) {
        error = Math.max( error, Math.max( Math.abs( re[i][j] - pattern[i][j] ), Math.abs( im[i][j] ) ) );
        }
      }
    System.out.println( "2D FFT round trip, largest error: " + error );
    }

}
