// Stands in for MPAndroidChart's BarDataSet (not served): the entries and how they are styled.
// The chart stand-in draws with the first bar colour (mColors), the first value colour
// (mValueColors), the value text size (mValueTextSize), the formatter (mValueFormatter) and the
// entries (mEntries); the other fields are kept as given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.List;

public final class BarDataSet {
    /** Bar colours. */
    public List mColors;
    /** Value text colours. */
    public List mValueColors;
    /** Label of the set. */
    public String mLabel;
    /** Axis the set belongs to. */
    public int mAxisDependency;
    /** Highlight enabled. */
    public boolean mHighlightEnabled;
    /** Formatter of the value labels. */
    public ValueFormatter mValueFormatter;
    /** Legend form. */
    public int mForm;
    /** Legend form size and line width. */
    public float mFormSize, mFormLineWidth;
    /** Draw values, draw icons. */
    public boolean mDrawValues, mDrawIcons;
    /** Icons offset. */
    public MPPointF mIconsOffset;
    /** Value text size in px. */
    public float mValueTextSize;
    /** Visible. */
    public boolean mVisible;
    /** The entries. */
    public List mEntries;
    /** Largest and smallest value, largest and smallest position. */
    public float mYMax, mYMin, mXMax, mXMin;
    /** Highlight colour, stack size, bar shadow colour, bar border colour, highlight alpha. */
    public int mHighLightColor, mStackSize, mBarShadowColor, mBarBorderColor, mHighLightAlpha;
    /** Stack labels. */
    public String[] mStackLabels;
}
