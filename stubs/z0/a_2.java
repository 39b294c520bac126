// Stands in for MPAndroidChart's AxisBase (not served): an axis of the chart, kept as given.
package z0;

public final class a_2 extends b_2 {
    /** Granularity. */
    public float o;
    /** Granularity enabled. */
    public boolean p;
    /** Draw grid lines, axis line, labels. */
    public boolean q, r, s;
    /** Custom minimum set. */
    public boolean x;
    /** Maximum, minimum and range of the axis. */
    public float y, z, A;
}
