package VS;

// One-dimensional complex FFT, forward and inverse: radix 2 where the length is a power of two,
// the direct transform for any other length

public class vsFFT1D {

  /**
   * Transforms re and im in place. The inverse divides by the length, so forward then inverse
   * gives back the input.
   */
  public void transform( double re[], double im[], boolean inverse ) {
    int n = re.length;
    if ( (n & (n-1)) == 0 ) { radix2( re, im, inverse ); }
    else { direct( re, im, inverse ); }
    if ( inverse ) {
      for ( int i = 0; i < n; i++ ) {
        re[i] /= n;
        im[i] /= n;
        }
      }
    }

  // iterative radix-2 transform: bit-reversed order, then butterflies of growing length
  void radix2( double re[], double im[], boolean inverse ) {
    int n = re.length;
    for ( int i = 1, j = 0; i < n; i++ ) {
      int bit = n >> 1;
      for ( ; (j & bit) != 0; bit >>= 1 ) { j ^= bit; }
      j ^= bit;
      if ( i < j ) {
        double t = re[i]; re[i] = re[j]; re[j] = t;
        t = im[i]; im[i] = im[j]; im[j] = t;
        }
      }
    for ( int len = 2; len <= n; len <<= 1 ) {
      double angle = (inverse ? 2 : -2) * Math.PI / len;
      double wr = Math.cos( angle ), wi = Math.sin( angle );
      for ( int start = 0; start < n; start += len ) {
        double cr = 1, ci = 0;
        for ( int k = 0; k < len/2; k++ ) {
          int a = start + k, b = a + len/2;
          double tr = re[b]*cr - im[b]*ci, ti = re[b]*ci + im[b]*cr;
          re[b] = re[a] - tr;
          im[b] = im[a] - ti;
          re[a] += tr;
          im[a] += ti;
          double t = cr*wr - ci*wi;
          ci = cr*wi + ci*wr;
          cr = t;
          }
        }
      }
    }

  // the transform by its definition, for lengths that are not a power of two
  void direct( double re[], double im[], boolean inverse ) {
    int n = re.length;
    double cos[] = new double[n], sin[] = new double[n];
    for ( int k = 0; k < n; k++ ) {
      cos[k] = Math.cos( 2 * Math.PI * k / n );
      sin[k] = (inverse ? 1 : -1) * Math.sin( 2 * Math.PI * k / n );
      }
    double outRe[] = new double[n], outIm[] = new double[n];
    for ( int k = 0; k < n; k++ ) {
      for ( int j = 0; j < n; j++ ) {
        int m = (int)((long)k * j % n);
        outRe[k] += re[j]*cos[m] - im[j]*sin[m];
        outIm[k] += re[j]*sin[m] + im[j]*cos[m];
        }
      }
    System.arraycopy( outRe, 0, re, 0, n );
    System.arraycopy( outIm, 0, im, 0, n );
    }

  /**
   * Transforms 8 samples of a cosine of one period, prints the coefficients (4 at 1 and 7, 0
   * elsewhere), transforms them back and prints the largest error.
   */
  public void TestFFT() {
    int n = 8;
    double re[] = new double[n], im[] = new double[n], signal[] = new double[n];
    for ( int i = 0; i < n; i++ ) { re[i] = signal[i] = Math.cos( 2 * Math.PI * i / n ); }

    transform( re, im, false );
    System.out.println( "1D FFT of 8 samples of cos(2 pi i/8), expected 4 at 1 and 7:" );
    for ( int k = 0; k < n; k++ ) {
      System.out.println( String.format( "  %d: %8.4f %+8.4fi", k, re[k], im[k] ) );
      }

    transform( re, im, true );
    double error = 0;
    for ( int i = 0; i < n; i++ ) {
      error = Math.max( error, Math.max( Math.abs( re[i] - signal[i] ), Math.abs( im[i] ) ) );
      }
    System.out.println( "1D FFT round trip, largest error: " + error );
    }

}
