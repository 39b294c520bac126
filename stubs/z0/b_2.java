// Stands in for MPAndroidChart's ComponentBase (not served): a part of the chart such as the
// description or the legend.
package z0;

public class b_2 {
    /** Enabled. */
    public boolean a = true;
    /** Text size in px. */
    public float d;
    /** Text colour. */
    public int e;
}
