/*
 * Holds the chart card's root, its horizontal bar chart and its title and content texts, all
 * passed in by the caller.
 */
package app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Views of the chart card (layout statistics_chart_card).
 */
public final class StatisticsChartCardBinding {
    public final CardView root;
    public final HorizontalBarChart chart;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * Both texts are TextViews, so a call must pass contentText before titleText; if they are
     * swapped, it still compiles and each view shows the other's text.
     */
    public StatisticsChartCardBinding(CardView root, HorizontalBarChart chart, TextView contentText, TextView titleText) {
        this.root = root;
        this.chart = chart;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
