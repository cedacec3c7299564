package VS;

import java.awt.Color;

// Per-pixel work on packed ARGB pixels: the channel arrays and the colour space conversions

public class ColorUtils {

  public short[] getRedArray( int argb[] ) { return getComponentArray( argb, 16 ); }

  public short[] getGreenArray( int argb[] ) { return getComponentArray( argb, 8 ); }

  public short[] getBlueArray( int argb[] ) { return getComponentArray( argb, 0 ); }

  // the component (0..255) found shift bits up in each pixel
  short[] getComponentArray( int argb[], int shift ) {
    short component[] = new short[argb.length];
    for ( int i = 0; i < argb.length; i++ ) {
      component[i] = (short)((argb[i] >> shift) & 0xff);
      }
    return component;
    }

  /**
   * Keeps each pixel's hue, saturation and value (each 0..1) in h, s and v, and replaces the pixel
   * by them scaled to 0..255 as red, green and blue.
   */
  public void RGBtoHSV( int argb[], float h[], float s[], float v[] ) {
    float hsv[] = new float[3];
    for ( int i = 0; i < argb.length; i++ ) {
      Color.RGBtoHSB( (argb[i] >> 16) & 0xff, (argb[i] >> 8) & 0xff, argb[i] & 0xff, hsv );
      h[i] = hsv[0];
      s[i] = hsv[1];
      v[i] = hsv[2];
      argb[i] = pack( h[i], s[i], v[i] );
      }
    }

  /**
   * Replaces each pixel by the RGB of the hue, saturation and value kept in h, s and v.
   */
  public void HSVtoRGB( float h[], float s[], float v[], int argb[] ) {
    for ( int i = 0; i < argb.length; i++ ) {
      argb[i] = Color.HSBtoRGB( h[i], s[i], v[i] );
      }
    }

  /**
   * Keeps each pixel's hue, lightness and saturation (each 0..1) in h, l and s, and replaces the
   * pixel by them scaled to 0..255 as red, green and blue.
   */
  public void RGBtoHLS( int argb[], float h[], float l[], float s[] ) {
    for ( int i = 0; i < argb.length; i++ ) {
      float r = ((argb[i] >> 16) & 0xff) / 255f;
      float g = ((argb[i] >> 8) & 0xff) / 255f;
      float b = (argb[i] & 0xff) / 255f;
      float max = Math.max( r, Math.max( g, b ) );
      float min = Math.min( r, Math.min( g, b ) );
      float d = max - min;
      l[i] = (max + min) / 2;
      if ( d == 0 ) {          // grey: no hue, no saturation
        h[i] = 0;
        s[i] = 0;
        }
      else {
        s[i] = (l[i] <= 0.5f) ? d / (max + min) : d / (2 - max - min);
        float hue;
        if ( r == max ) { hue = (g - b) / d; }
        else if ( g == max ) { hue = 2 + (b - r) / d; }
        else { hue = 4 + (r - g) / d; }
        hue = hue / 6;
        h[i] = (hue < 0) ? hue + 1 : hue;
        }
      argb[i] = pack( h[i], l[i], s[i] );
      }
    }

  /**
   * Replaces each pixel by the RGB of the hue, lightness and saturation kept in h, l and s.
   */
  public void HLStoRGB( float h[], float l[], float s[], int argb[] ) {
    for ( int i = 0; i < argb.length; i++ ) {
      // a grey (s = 0) gives m1 = m2 = l, so every component is l
      float m2 = (l[i] <= 0.5f) ? l[i] * (1 + s[i]) : l[i] + s[i] - l[i] * s[i];
      float m1 = 2 * l[i] - m2;
      argb[i] = pack( hueToValue( m1, m2, h[i] + 1f/3 ), hueToValue( m1, m2, h[i] ),
                      hueToValue( m1, m2, h[i] - 1f/3 ) );
      }
    }

  // one RGB component (0..1) from the HLS bounds m1, m2 and the hue, taken modulo 1
  static float hueToValue( float m1, float m2, float hue ) {
    if ( hue < 0 ) hue += 1;
    if ( hue > 1 ) hue -= 1;
    if ( hue < 1f/6 ) return m1 + (m2 - m1) * hue * 6;
    if ( hue < 0.5f ) return m2;
    if ( hue < 2f/3 ) return m1 + (m2 - m1) * (2f/3 - hue) * 6;
    return m1;
    }

  /**
   * Each component c becomes 255 - c: RGB to CMY, and CMY back to RGB.
   */
  public void RGBtoCMY( int argb[] ) {
    for ( int i = 0; i < argb.length; i++ ) {
      argb[i] = argb[i] ^ 0x00ffffff;
      }
    }

  // an opaque pixel from three components of 0..1
  static int pack( float r, float g, float b ) {
    return 0xff000000 | (Math.round( r * 255 ) << 16) | (Math.round( g * 255 ) << 8) | Math.round( b * 255 );
    }

}
