package solid;

import futils.bench.Timer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;

public class Solid1 extends Frame  // Begin main class
{
  Color col = new Color(25,25,255);

  public Solid1()
  /* Generate the frame, set the layout, add the canvas to the center, resize 
     and show.
  */
  {
        // Frame size 640x480 matches the 320,240 screen centre and the background rectangles used
        // when painting.
        super("Three-dimensional modeling of solids");
        setBackground(Color.white);
        setLayout(new BorderLayout());
        add("Center", new SolidCanvas(col));
        resize(640,480);
        show();
  }

  public boolean handleEvent(Event evt)
  /* Process window closing event by exiting */
  {
        if (evt.id == Event.WINDOW_DESTROY)
        {
                // Closing the window ends the whole program.
                System.exit(0);
        }
        return super.handleEvent(evt);
  }

  public static void main(String args[])
  /* Runs the app as an application */
  {
	// Times only building and showing the frame; painting is timed separately in
	// SolidCanvas.paint.
	Timer t = new Timer();
	t.mark();
        new Solid1();
	t.record();
	t.report();
  }

}   // End main Class Solid1
