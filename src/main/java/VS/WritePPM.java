/*
 * Writes three channel arrays as a binary PPM: an ASCII header followed by width*height pixels of
 * three bytes each, row by row.
 */
package VS;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

//Encodes into binary PPM (P6)

public class WritePPM {

  int width, height;

  /**
   * Errors inside are printed here and passed on to the caller; the file is closed either way.
   */
  public static void DoIt(short R[], short G[], short B[], int X, int Y, String file_name) 
    throws Exception {
    WritePPM encode;
    encode = new WritePPM( X, Y );
    OutputStream output = null;
    try {
      output = 
        new BufferedOutputStream( new FileOutputStream(file_name) );
      // The header has to come before the pixel bytes.
      encode.header( output ); 
      encode.image( output, R, G, B );
    } 
    catch (Exception e) { System.out.println( "Save PPM Exception - 2!" ); throw e; }
    finally { if ( output != null ) { output.close(); } }
  }

  public WritePPM(int imageWidth, int imageHeight) {
    width = imageWidth;
    height = imageHeight;
  }

  void header(OutputStream out) throws IOException {
    // A 4 x 2 image, for example, gets the lines "P6", "4 2" and "255", where 255 is the largest
    // sample value.
    writeString(out, "P6\n");
    writeString(out, "" + width + " " + height + "\n");
    writeString(out, "255\n");
  }

  static void writeString(OutputStream out, String text) 
    throws IOException {
    int len = text.length();
    byte buf[] = new byte[len];
    // This getBytes form keeps the low eight bits of each char, which is enough for the ASCII
    // header.
    text.getBytes(0, len, buf, 0);
    out.write(buf);
  }

  void image( OutputStream out, short R[], short G[], short B[] )
    throws IOException {
    int i = 0;

    // One buffer of width*3 bytes is reused for every row.
    byte ppm_pixel[] = new byte[width*3];

    for (int row = 0; row < height; row++) {

      int j = 0;
      for ( int col = 0; col < width; col++ ) {
        // The byte cast keeps the low eight bits, so values 0..255 are written as they are, e.g.
        // 200 becomes 0xC8; i keeps counting across rows, so the arrays are read in row-major
        // order.
        ppm_pixel[j++] = (byte)R[i];
        ppm_pixel[j++] = (byte)G[i];
        ppm_pixel[j++] = (byte)B[i++];
        }
      out.write( ppm_pixel );
    }

  }

}
