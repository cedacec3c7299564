package VS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.EventQueue;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Image;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

// Drives the Image Manipulator as a user does: its menus, its file dialogs, its output
class VSTesting {

  static Image image( int width, int height, int pixels[] ) {
    return Toolkit.getDefaultToolkit().createImage( new MemoryImageSource( width, height, pixels, 0, width ) );
    }

  // a manipulator opened on the image, as another program opens it
  static VSImage open( int width, int height, int pixels[] ) {
    return new VSImage( image( width, height, pixels ) );
    }

  // chooses the menu item with that label on the frame's menu bar
  static void choose( VSImage v, String label ) {
    MenuBar bar = v.getMenuBar();
    for ( int m = 0; m < bar.getMenuCount(); m++ ) {
      for ( int i = 0; i < bar.getMenu( m ).getItemCount(); i++ ) {
        MenuItem item = bar.getMenu( m ).getItem( i );
        if ( item.getLabel().equals( label ) ) {
          v.handleEvent( new Event( item, Event.ACTION_EVENT, label ) );
          return;
          }
        }
      }
    fail( "no menu item " + label );
    }

  // what the action prints on System.out
  static String output( Runnable action ) {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut( new PrintStream( bytes, true ) );
    try { action.run(); }
    finally { System.setOut( old ); }
    return bytes.toString();
    }

  // picks the file in the next file dialog that opens, as a user would; null cancels it
  static void answerFileDialog( File file ) {
    new Thread( () -> {
      try {
        while ( true ) {
          for ( Window w : Window.getWindows() ) {
            if ( (w instanceof FileDialog) && w.isShowing() ) {
              FileDialog d = (FileDialog)w;
              EventQueue.invokeAndWait( () -> {
                d.setDirectory( (file == null) ? null : file.getParent() + File.separator );
                d.setFile( (file == null) ? null : file.getName() );
                d.setVisible( false );
                } );
              return;
              }
            }
          Thread.sleep( 50 );
          }
        }
      catch ( Exception e ) { throw new RuntimeException( e ); }
      } ).start();
    }

  // each component of each pixel within the tolerance
  static void assertPixels( int expected[], int actual[], int tolerance ) {
    assertEquals( expected.length, actual.length );
    for ( int i = 0; i < expected.length; i++ ) {
      for ( int shift = 0; shift < 24; shift += 8 ) {
        int e = (expected[i] >> shift) & 0xff, a = (actual[i] >> shift) & 0xff;
        if ( Math.abs( e - a ) > tolerance ) {
          fail( "pixel " + i + ": " + Integer.toHexString( expected[i] ) + " != " + Integer.toHexString( actual[i] ) );
          }
        }
      }
    }

  // a w x h picture of varied colours, greys among them
  static int[] pattern( int w, int h ) {
    int px[] = new int[w*h];
    for ( int i = 0; i < w*h; i++ ) {
      int x = i % w, y = i / w;
      px[i] = (i % 5 == 0) ? 0xff000000 | 0x010101 * ((x * 37 + y * 11) & 0xff)
                           : 0xff000000 | ((x * 29) & 0xff) << 16 | ((y * 23) & 0xff) << 8 | ((x * y * 7) & 0xff);
      }
    return px;
    }

}
