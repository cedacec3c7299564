/*
 * Drives VSImage's FFT menu commands on an 8x8 image whose red channel is one cosine wave,
 * checking the shown power spectrum, the switch between log and plain PSD, the inverse, the mask
 * filter and the printed self tests, then checks vsFFT1D directly on a power-of-two length and on
 * another length.
 */
package VS;

import static VS.VSTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VSImageFFTTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  // 8x8, red 100 + 50 cos(2 pi x/8): its coefficients are 6400 at (0,0) and 1600 at (0,1) and (0,7)
  static int[] wave() {
    int px[] = new int[64];
    for ( int i = 0; i < 64; i++ ) {
      // Since | binds looser than <<, red lands in bits 16..23, green is i*3 (at most 189) and
      // blue the constant 77; red rounds to whole values such as 150, 135 and 100.
      px[i] = 0xff000000 | (int)Math.round( 100 + 50 * Math.cos( Math.PI * (i % 8) / 4 ) ) << 16 | (i * 3) << 8 | 77;
      }
    return px;
    }

  /**
   * Each test gets its own window on the wave, disposed after the test.
   */
  VSImage v = open( 8, 8, wave() );

  @After public void closeWindow() { v.dispose(); }

  @Test public void fftShowsThePowerSpectrumOfASquareImageOnly() {
    choose( v, "FFT" );
    assertEquals( 255, v.imageData_R[0] );                  // zero frequency at the top left
    // ln(1+1600^2) is about 14.76 and ln(1+6400^2) about 17.53, so 255 * 14.76 / 17.53 rounds to
    // 215.
    assertEquals( 215, v.imageData_R[1] );                  // log(1+1600^2) / log(1+6400^2)
    assertEquals( v.imageData_R[1], v.imageData_R[7] );
    // An 8-wide, 4-high image is not square: the FFT prints the message and leaves the all-zero
    // pixels as they were.
    VSImage wide = open( 8, 4, new int[32] );
    assertTrue( output( () -> choose( wide, "FFT" ) ).contains( "image not size not supported" ) );
    assertArrayEquals( new int[32], wide.imageData );
    wide.dispose();
    }

  @Test public void psdModesChooseLogOrPlainForTheNextFFT() {
    choose( v, "Use Only PSD" );
    choose( v, "FFT" );
    assertEquals( 255, v.imageData_R[0] );
    // 1600^2 / 6400^2 is 1/16, and 255/16 = 15.94 rounds to 16.
    assertEquals( 16, v.imageData_R[1] );                   // 1600^2 / 6400^2 of 255
    choose( v, "IFFT" );
    // Switching back to log scale gives the same 215 as the first test at the next FFT.
    choose( v, "Use Log PSD" );
    choose( v, "FFT" );
    assertEquals( 215, v.imageData_R[1] );
    }

  @Test public void ifftRebuildsTheImageOrSaysWhy() {
    // With no FFT yet, the inverse prints the same size message.
    assertTrue( output( () -> choose( v, "IFFT" ) ).contains( "image not size not supported" ) );
    choose( v, "FFT" );
    choose( v, "IFFT" );
    assertPixels( wave(), v.imageData, 1 );
    // The blue channel array agrees with the low byte of the rebuilt pixel.
    assertEquals( v.imageData[9] & 0xff, v.imageData_B[9] );
    }

  @Test public void filterZeroesTheCoefficientsUnderADarkMask() throws Exception {
    BufferedImage mask = new BufferedImage( 16, 16, BufferedImage.TYPE_INT_RGB );   // larger than the FFT
    mask.setRGB( 0, 0, 0xffffff );                          // keeps the zero frequency alone
    File gif = dir.newFile( "mask.gif" );
    ImageIO.write( mask, "gif", gif );
    answerFileDialog( gif );
    assertTrue( output( () -> choose( v, "Execute Filter" ) ).contains( "an FFT needs to be computed" ) );
    choose( v, "FFT" );
    choose( v, "Execute Filter" );                          // the dialog is not asked for until now
    // The mask is black at (0,1), so that red coefficient is now zero.
    assertEquals( 0, v.imgFFT.getRedReal()[0][1], 0 );
    choose( v, "IFFT" );
    // With only the (0,0) coefficient left, the inverse is 6400/64 = 100 for every red pixel.
    for ( short r : v.imageData_R ) assertEquals( 100, r );  // only the mean is left
    }

  @Test public void selfTestsPrintSmallErrors() {
    String out = output( () -> choose( v, "1D FFT Test" ) );
    Matcher m = Pattern.compile( "(2D|1D) FFT round trip, largest error: (\\S+)" ).matcher( out );
    int tests = 0;
    // Every round-trip error printed must be under 1e-9, and exactly two such lines must appear.
    for ( ; m.find(); tests++ ) assertTrue( out, Double.parseDouble( m.group( 2 ) ) < 1e-9 );
    assertEquals( out, 2, tests );
    // The 1D test prints its coefficients with %8.4f, so the values of 4 at frequencies 1 and 7
    // show as 4.0000.
    assertTrue( out, out.contains( "1:   4.0000" ) && out.contains( "7:   4.0000" ) );
    }

  @Test public void radix2AndOtherLengthsGiveTheExactTransform() {
    vsFFT1D fft = new vsFFT1D();
    // exp(2 pi i/n) transforms to n at index 1 and 0 elsewhere; n = 8 goes through radix 2 and n =
    // 6 through the direct sum.
    for ( int n : new int[] { 8, 6 } ) {
      double re[] = new double[n], im[] = new double[n], one[] = new double[n];
      for ( int i = 0; i < n; i++ ) {        // exp(2 pi i/n): all its energy at frequency 1
        re[i] = Math.cos( 2 * Math.PI * i / n );
        im[i] = Math.sin( 2 * Math.PI * i / n );
        }
      double signal[] = re.clone();
      fft.transform( re, im, false );
      one[1] = n;
      assertArrayEquals( one, re, 1e-12 );
      assertArrayEquals( new double[n], im, 1e-12 );
      // The inverse divides by n, which gives back the cosine in the real part.
      fft.transform( re, im, true );
      assertArrayEquals( signal, re, 1e-12 );
      }
    }

}
