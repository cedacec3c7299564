/*
 * Binds a text field to a vsObservableDouble: Enter parses the text into the value, and each
 * update notified by the value rewrites the text.
 */
package VS;

import java.awt.Event;
import java.awt.TextField;
import java.util.Observable;
import java.util.Observer;

public class vsDoubleTextField extends TextField implements Observer {
  private vsObservableDouble value;

  public vsDoubleTextField( vsObservableDouble theDouble ) {
    super( String.valueOf( theDouble.getValue() ), 3 );
    value = theDouble;
    value.addObserver( this );
  }

  public boolean action( Event evt, Object whatAction ) {
    try {
      Double scratch = new Double( getText() );
      value.setValue(scratch);
    } catch (Exception e){}
    return true;
  }

  public void update( Observable obs, Object arg ) {
    setText(String.valueOf(value.getValue()));
  }
}
