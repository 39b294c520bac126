// Stands in for MPAndroidChart's BarData (not served): the data sets of a chart and their bounds.
package A0;

import java.util.List;

public final class a_2 {
    /** Largest and smallest value, largest and smallest position. */
    public float a, b, c, d;
    /** Largest and smallest value of the left axis, then of the right axis. */
    public float e, f, g, h;
    /** The data sets (b_2). */
    public List i;
    /** Bar width, as a share of the room of one bar. */
    public float j;

    /** Recomputes the bounds from the data sets. */
    public void a() {
        for (Object item : i) {
            b_2 set = (b_2) item;
            a = Math.max(a, set.p);
            b = Math.min(b, set.q);
            c = Math.max(c, set.r);
            d = Math.min(d, set.s);
        }
        e = g = a;
        f = h = b;
    }
}
