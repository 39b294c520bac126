// Stands in for MPAndroidChart's Entry (not served): one chart entry.
package A0;

public class g {
    /** The value (y). */
    public float a;
    /** The data carried along, here the entry's label. */
    public Object b;
    /** The position (x). */
    public float c;

    public g(float x, float y, Object data) {
        c = x;
        a = y;
        b = data;
    }
}
