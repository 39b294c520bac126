// Stands in for MPAndroidChart's ValueFormatter (not served): the text shown beside a bar.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

public abstract class ValueFormatter {
    public abstract String getBarLabel(BarEntry barEntry);
}
