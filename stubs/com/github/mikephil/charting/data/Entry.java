// Stands in for MPAndroidChart's Entry (not served): one chart entry.
package com.github.mikephil.charting.data;

public class Entry {
    /** The value (y). */
    public float y;
    /** The data carried along, here the entry's label. */
    public Object mData;
    /** The position (x). */
    public float x;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        mData = data;
    }
}
