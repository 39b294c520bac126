// Stands in for MPAndroidChart's ComponentBase (not served): a part of the chart such as the
// description, the legend or an axis.
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** Enabled. */
    public boolean mEnabled = true;
    /** Text size in px. */
    public float mTextSize;
    /** Text colour. */
    public int mTextColor;
}
