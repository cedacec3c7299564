package VS;

import ipl.Mat3;
import ipl.ProcessPlane;

//
// Converts RGB pixels to YUV and back
//
public class YUV extends ColorConverter {
  /**
   * Rows give Y, U and V. The Y row sums to 1.0 and the U and V rows to 0, so a grey pixel keeps
   * its level in Y and gets U = V = 0.
   */
  double A[][]= {{0.3,0.59,0.11},{0.6,-.28,-.32},{.21,-.52,.31}};
  Mat3 rgb2yuvMat = new Mat3(A);
  /**
   * The inverse is computed once here and used by toRGB.
   */
  Mat3 yuv2rgbMat = rgb2yuvMat.invert();

  public YUV(ProcessPlane plane) {
    super(plane);
  }

  public int[] fromRGB() {
    for (int i=0;i<fi.r.length;i++) {
      double[] pel  = rgb2yuvMat.multiply(fi.r[i],fi.g[i],fi.b[i]);
      fi.r[i] = (float)pel[0];  // Y component
      fi.g[i] = (float)pel[1];  // U component
      fi.b[i] = (float)pel[2];  // V component
      // The float arrays keep unrounded values for the reverse step; only the stored pixel is
      // truncated by the int casts.
      pp.setPixel(i,(int)pel[0],(int)pel[1],(int)pel[2],255);
    }

    return pp.pels;
  }

  public int[] toRGB() {
    for (int i=0;i<fi.r.length;i++) {
      double[] pel = yuv2rgbMat.multiply(fi.r[i],fi.g[i],fi.b[i]);
      fi.r[i] = (float)pel[0];
      fi.g[i] = (float)pel[1];
      fi.b[i] = (float)pel[2];
      pp.setPixel(i,(int)pel[0],(int)pel[1],(int)pel[2],255);
    }
    return pp.pels;
  }

}
