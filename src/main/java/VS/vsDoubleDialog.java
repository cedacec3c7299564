/*
 * Edits a shared vsObservableDouble in a small window. The text field sets the value when Enter is
 * pressed, OK parses the field text into it, and Cancel only hides the window.
 */
package VS;

import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;

public class vsDoubleDialog extends Frame {
  Label label1;
  vsDoubleTextField textfield;
  Button ok_button, cancel_button;
  vsObservableDouble observable;

  public vsDoubleDialog( String dialog_title, String label, vsObservableDouble sample ) {
    init( dialog_title, label );
    set( sample );
  }

  public void set( vsObservableDouble sample ) {

    observable = sample;
    textfield = new vsDoubleTextField( observable );
    add( "Right", textfield );
    textfield.reshape(89, 25, 64, 16);

    cancel_button = new Button("Cancel");
    add(cancel_button);
    cancel_button.reshape(13, 175, 88, 28);

    ok_button = new Button("OK");
    add(ok_button);
    ok_button.reshape(130, 175, 63, 29);

    // pack sets the window to the layout's preferred size, replacing the earlier resize(250, 250).
    pack();
    show();
  }

  public void init( String dialog_title, String label ) {

    setLayout( new FlowLayout() );
    resize( 250, 250 );
    setResizable( false );
    setTitle( dialog_title );
    label1 = new Label( label );
    add( "Left", label1 );
    label1.reshape(5, 19, 86, 23);
  }

  void ok() {
    String s = textfield.getText();
    Double scratch = new Double( observable.getValue() );
    try {
      // If the text does not parse, the exception skips setValue and the stored value is kept.
      scratch = scratch.valueOf( s );
      observable.setValue(scratch);
    }
    catch ( NumberFormatException e ) {
      System.out.println( "IntDialog:ER! Not a number, using defaults" );
    }
  }

  public boolean handleEvent( Event event ) {
    // OK stores the value but leaves the window open; both buttons still pass the event on to
    // Frame.
    if ( event.id == Event.ACTION_EVENT && event.target == ok_button ) ok();
    if ( event.id == Event.ACTION_EVENT && event.target == cancel_button ) hide();
    return super.handleEvent( event );
  }

}
