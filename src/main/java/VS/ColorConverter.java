package VS;

import ipl.FloatPlane;
import ipl.ProcessPlane;

/**
 * Base of the colour converters: keeps the plane and its red, green and blue components as floats.
 */
public class ColorConverter {
  ProcessPlane pp;
  FloatPlane fi;

  public ColorConverter( ProcessPlane plane ) {
    pp = plane;
    fi = new FloatPlane( plane.pels.length );
    for ( int i = 0; i < plane.pels.length; i++ ) {
      fi.r[i] = (plane.pels[i] >> 16) & 0xff;
      fi.g[i] = (plane.pels[i] >> 8) & 0xff;
      fi.b[i] = plane.pels[i] & 0xff;
      }
    }

}
