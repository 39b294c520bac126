// Stands in for MPAndroidChart's YAxis (not served): the chart's left or right axis, nothing beyond
// AxisBase.
package com.github.mikephil.charting.components;

public final class YAxis extends AxisBase {
}
