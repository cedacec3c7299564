package futils.bench;

/* Stopwatch: mark() notes the time, record() takes the time since the mark
   and report() prints it in seconds */

public class Timer
{
  long start = System.currentTimeMillis();
  long elapsed;

  public void mark()
  {
	start = System.currentTimeMillis();
  }

  public void record()
  {
	elapsed = System.currentTimeMillis() - start;
  }

  public void report()
  {
	System.out.println("Time: " + elapsed/1000.0 + " seconds");
  }
}
