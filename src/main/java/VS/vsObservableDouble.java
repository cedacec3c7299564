package VS;

import java.util.Observable;

/**
 * A double shared between controls; setting it notifies the observers, e.g. a vsDoubleTextField.
 */
public class vsObservableDouble extends Observable {
  private double value = 0;

  public double getValue() { return value; }

  public void setValue( double newValue ) {
    value = newValue;
    setChanged();
    notifyObservers();
    }

}
