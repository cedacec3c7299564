package gui;

import java.awt.Event;
import java.awt.Frame;

/**
 * A Frame whose close box disposes it; once no window is left, AWT ends the program.
 */
public class ClosableFrame extends Frame {

  public ClosableFrame() { super(); }

  public ClosableFrame( String title ) { super( title ); }

  public boolean handleEvent( Event event ) {
    if ( event.id == Event.WINDOW_DESTROY ) {
      dispose();
      return true;
      }
    return super.handleEvent( event );
    }

}
