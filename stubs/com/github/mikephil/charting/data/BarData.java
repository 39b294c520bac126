// Stands in for MPAndroidChart's BarData (not served): the data sets of a chart and their bounds.
package com.github.mikephil.charting.data;

import java.util.List;

public final class BarData {
    /** Largest and smallest value, largest and smallest position. */
    public float mYMax, mYMin, mXMax, mXMin;
    /** Largest and smallest value of the left axis, then of the right axis. */
    public float mLeftAxisMax, mLeftAxisMin, mRightAxisMax, mRightAxisMin;
    /** The data sets (BarDataSet). */
    public List mDataSets;
    /** Bar width, as a share of the room of one bar. */
    public float mBarWidth;

    /** Recomputes the bounds from the data sets. */
    public void calcMinMax() {
        for (Object item : mDataSets) {
            BarDataSet set = (BarDataSet) item;
            mYMax = Math.max(mYMax, set.mYMax);
            mYMin = Math.min(mYMin, set.mYMin);
            mXMax = Math.max(mXMax, set.mXMax);
            mXMin = Math.min(mXMin, set.mXMin);
        }
        mLeftAxisMax = mRightAxisMax = mYMax;
        mLeftAxisMin = mRightAxisMin = mYMin;
    }
}
