package VS;

import futils.bench.Timer;

// The stopwatch of the solids program: mark(), record() and report()

public class vsTimer extends Timer {
}
