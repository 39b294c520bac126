// Stands in for MPAndroidChart's XAxis (not served): the chart's x axis, nothing beyond AxisBase.
package com.github.mikephil.charting.components;

public final class XAxis extends AxisBase {
}
