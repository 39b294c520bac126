// Stands in for MPAndroidChart's BarEntry (not served): an entry drawn as a bar.
package com.github.mikephil.charting.data;

public final class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
