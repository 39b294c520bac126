// Stands in for MPAndroidChart's BarEntry (not served): an entry drawn as a bar.
package A0;

public final class c_2 extends g {
    public c_2(float x, float y, Object data) {
        super(x, y, data);
    }
}
