// Stands in for MPAndroidChart's AxisBase (not served): what the chart's axes (XAxis, YAxis) share,
// kept as given.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    /** Granularity. */
    public float mGranularity;
    /** Granularity enabled. */
    public boolean mGranularityEnabled;
    /** Draw grid lines, axis line, labels. */
    public boolean mDrawGridLines, mDrawAxisLine, mDrawLabels;
    /** Custom minimum set. */
    public boolean mCustomAxisMin;
    /** Maximum, minimum and range of the axis. */
    public float mAxisMaximum, mAxisMinimum, mAxisRange;
}
