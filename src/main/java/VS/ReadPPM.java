package VS;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

//Decodes binary PPM (P6) with a maximum value of 255, as WritePPM writes it

public class ReadPPM {

  /**
   * Size of the image last read.
   */
  public static int width, height;

  /**
   * Returns the pixels as opaque packed ARGB, row by row; anything but a P6 file with maxval 255
   * throws.
   */
  public static int[] DoIt( String fileName ) throws IOException {
    DataInputStream in = new DataInputStream(
      new BufferedInputStream( new FileInputStream( fileName ) ) );
    try {
      if ( (in.read() != 'P') || (in.read() != '6') ) {
        throw new IOException( "Not a binary PPM (P6): " + fileName );
        }
      width = readNumber( in );
      height = readNumber( in );
      if ( readNumber( in ) != 255 ) {
        throw new IOException( "Only a maximum value of 255 is supported: " + fileName );
        }

      int pixels[] = new int[width*height];
      byte ppm_pixel[] = new byte[width*3];
      int i = 0;
      for ( int row = 0; row < height; row++ ) {
        in.readFully( ppm_pixel );
        for ( int j = 0; j < width*3; j += 3 ) {
          pixels[i++] = 0xff000000 | ((ppm_pixel[j] & 0xff) << 16)
                        | ((ppm_pixel[j+1] & 0xff) << 8) | (ppm_pixel[j+2] & 0xff);
          }
        }
      return pixels;
      }
    finally { in.close(); }
    }

  /**
   * Skips white space and '#' comment lines, then reads a decimal number and the one white space
   * character that ends it.
   */
  static int readNumber( InputStream in ) throws IOException {
    int c = in.read();
    while ( (c == '#') || Character.isWhitespace( c ) ) {
      if ( c == '#' ) {
        while ( (c != '\n') && (c != '\r') && (c != -1) ) { c = in.read(); }
        }
      c = in.read();
      }
    if ( (c < '0') || (c > '9') ) { throw new IOException( "Bad PPM header" ); }
    int n = 0;
    while ( (c >= '0') && (c <= '9') ) {
      n = n*10 + (c - '0');
      c = in.read();
      }
    if ( !Character.isWhitespace( c ) ) { throw new IOException( "Bad PPM header" ); }
    return n;
    }

}
