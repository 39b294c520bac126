// Stands in for MPAndroidChart's MPPointF (not served): a point, here an offset equal on both axes.
package com.github.mikephil.charting.utils;

public final class MPPointF {
    public final float x;
    public final float y;

    public MPPointF(float offset) {
        x = offset;
        y = offset;
    }
}
