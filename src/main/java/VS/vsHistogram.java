/*
 * Counts how often each value 0..255 occurs, in one channel or in the mean of three, then opens a
 * white 300x250 window that draws one bar per value, the largest count filling the inner height.
 */
package VS;

import gui.ClosableFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A window showing how many of the width*height pixels have each value 0..255, a bar a value,
 * scaled to the largest count.
 */
public class vsHistogram extends ClosableFrame {
  int counts[] = new int[256];
  int maxCount = 0;
  Color barColor;

  public vsHistogram( short channel[], String title, int width, int height, Color color ) {
    super( title );
    // Each value indexes counts directly, so it must lie in 0..255, and the array must hold at
    // least width*height entries.
    for ( int i = 0; i < width*height; i++ ) { counts[channel[i]]++; }
    display( color );
    }

  /**
   * Histogram of the intensity (r+g+b)/3.
   */
  public vsHistogram( short r[], short g[], short b[], String title, int width, int height,
                      Color color ) {
    super( title );
    // Integer division truncates the mean: 255+255+254 gives 764/3 = 254.
    for ( int i = 0; i < width*height; i++ ) { counts[(r[i] + g[i] + b[i]) / 3]++; }
    display( color );
    }

  void display( Color color ) {
    barColor = color;
    for ( int v = 0; v < 256; v++ ) { maxCount = Math.max( maxCount, counts[v] ); }
    setBackground( Color.white );
    resize( 300, 250 );
    show();
    }

  public void paint( Graphics g ) {
    Insets in = insets();
    int w = size().width - in.left - in.right, h = size().height - in.top - in.bottom;
    g.setColor( barColor );
    for ( int v = 0; v < 256; v++ ) {
      // The product is taken as long so that a large count times the height cannot overflow.
      int barHeight = (maxCount == 0) ? 0 : (int)((long)counts[v] * h / maxCount);
      int x = in.left + v * w / 256;
      // Each bar runs from v*w/256 to (v+1)*w/256, so the 256 bars share the width exactly; below
      // 256 pixels of width a bar stays one pixel wide.
      g.fillRect( x, in.top + h - barHeight, Math.max( 1, in.left + (v+1) * w / 256 - x ), barHeight );
      }
    }

}
