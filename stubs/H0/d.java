// Stands in for MPAndroidChart's MPPointF (not served): a point, here an offset equal on both axes.
package H0;

public final class d {
    public final float x;
    public final float y;

    public d(float offset) {
        x = offset;
        y = offset;
    }
}
