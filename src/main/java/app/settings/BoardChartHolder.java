/*
 * Renders one statistic category as a horizontal bar chart inside a RecyclerView card, with one
 * bar per board row that has data. The adapter calls bindStatistics on each bind; it picks the
 * category from statIndex and passes it to showStat. showStat sets the card's title and
 * description, builds a BarDataSet from the shared statistics list, styles the chart and its axes,
 * attaches the data and starts a one-second Y animation. The list and Context are the adapter's
 * own references, so the bars reflect the list's contents at the moment showStat runs.
 */
package app.settings;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import app.databinding.StatisticsChartCardBinding;
import app.statistics.BoardStatistic;
import app.ui.BoardClickListener;
import androidx.recyclerview.widget.RecyclerView;
import stats.StatCategories;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one bar per board that has data, for one statistic category at a time. The bars always
 * come from the whole list statistics, not from the statistic passed to bindStatistics.
 */
public final class BoardChartHolder extends RecyclerView.ViewHolder implements StatisticsReceiver {
    /**
     * showStat guards each getString with a null check, so a null context sets both texts to null
     * instead of throwing.
     */
    public final Context context;
    public final StatisticsChartCardBinding binding;
    /**
     * Raw list that showStat casts to List<BoardStatistic>, so every element must be a
     * BoardStatistic or the for-each loop throws ClassCastException. It is the same reference the
     * adapter holds, so rows added there appear on the next showStat.
     */
    public final List statistics;
    /**
     * Chooses the category on each bind through statIndex modulo the category count; starting at 0
     * means the first bind shows category 0. It must stay non-negative, because a negative
     * remainder would index the category array out of bounds.
     */
    public int statIndex = 0;
    /**
     * Resolves theme attributes to colour ints; showStat calls resolveThemeAttribute on it three
     * times per run.
     */
    public final PreferenceStore themeColors;

    /**
     * Keeps the adapter's list and context as given, and the super call makes binding.root the
     * holder's item view.
     */
    public BoardChartHolder(StatisticsChartCardBinding binding, List statistics, Context context) {
        super(binding.root);
        // Rejects a null list up front, so showStat never iterates a null reference.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statistics, "statistics");
        this.context = context;
        this.binding = binding;
        this.statistics = statistics;
        // Created once per holder, so every bind reuses the same store for theme colour lookups.
        themeColors = new PreferenceStore(context, 0);
    }

    /**
     * Rebuilds the bars and the click listener on every bind, so a recycled holder does not keep
     * the chart of the row it showed before.
     */
    @Override
    public final void bindStatistics(BoardStatistic boardStatistics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardStatistics, "boardStatistics");
        // The modulo keeps a non-negative statIndex inside the category array: with an array of 13
        // categories, a statIndex of 14 shows index 1.
        this.showStat(statIndex % StatCategories.values(13).length);
        // A new listener is set on every bind and replaces any left from an earlier bind of this
        // recycled view.
        binding.root.setOnClickListener(new BoardClickListener(4, this));
    }

    /**
     * Precondition: index lies between 0 and the category count minus 1, or the array lookups
     * throw ArrayIndexOutOfBoundsException. Each call sets the texts, rebuilds the data set,
     * resizes the chart and restarts the animation.
     */
    public final void showStat(int index) {
        //Update labels to description of new statistic
        switch (StatCategories.ordinal(StatCategories.values(13)[index])) {
            // Categories share description strings in groups: 0 to 2, 3 to 5 and 6 to 8 each share
            // one, 9 and 11 share another, and 10 and 12 another; within a group only the title
            // changes.
            case 0:
                binding.titleText.setText(context == null ? null : context.getString(2131821080));
                binding.contentText.setText(context == null ? null : context.getString(2131821077));
                break;
            case 1:
                binding.titleText.setText(context == null ? null : context.getString(2131821082));
                binding.contentText.setText(context == null ? null : context.getString(2131821077));
                break;
            case 2:
                binding.titleText.setText(context == null ? null : context.getString(2131821079));
                binding.contentText.setText(context == null ? null : context.getString(2131821077));
                break;

            case 3:
                binding.titleText.setText(context == null ? null : context.getString(2131821098));
                binding.contentText.setText(context == null ? null : context.getString(2131821095));
                break;
            case 4:
                binding.titleText.setText(context == null ? null : context.getString(2131821097));
                binding.contentText.setText(context == null ? null : context.getString(2131821095));
                break;
            case 5:
                binding.titleText.setText(context == null ? null : context.getString(2131821096));
                binding.contentText.setText(context == null ? null : context.getString(2131821095));
                break;

            case 6:
                binding.titleText.setText(context == null ? null : context.getString(2131821085));
                binding.contentText.setText(context == null ? null : context.getString(2131821083));
                break;
            case 7:
                binding.titleText.setText(context == null ? null : context.getString(2131821055));
                binding.contentText.setText(context == null ? null : context.getString(2131821083));
                break;
            case 8:
                binding.titleText.setText(context == null ? null : context.getString(2131821084));
                binding.contentText.setText(context == null ? null : context.getString(2131821083));
                break;
            case 9:
                binding.titleText.setText(context == null ? null : context.getString(2131821101));
                binding.contentText.setText(context == null ? null : context.getString(2131821089));
                break;
            case 10:
                binding.titleText.setText(context == null ? null : context.getString(2131821100));
                binding.contentText.setText(context == null ? null : context.getString(2131821099));
                break;

            case 11:
                binding.titleText.setText(context == null ? null : context.getString(2131821056));
                binding.contentText.setText(context == null ? null : context.getString(2131821089));
                break;
            // There is no default branch, so an ordinal above 12 leaves both texts as an earlier
            // bind set them.
            case 12:
                binding.titleText.setText(context == null ? null : context.getString(2131821057));
                binding.contentText.setText(context == null ? null : context.getString(2131821099));
                break;
        }

        // Taken from the same array entry the title switch used, so the bar values match the title
        // shown.
        int category = StatCategories.values(13)[index];
        int barPosition;

        // Create ArrayList of bar entries
        ArrayList entries = new ArrayList<>();
        // barPosition advances only for boards that have data, so positions run 0, 1, 2 with no gaps.
        // Three boards with the middle one empty give positions 0 and 1.
        barPosition = 0;
        // The list's iteration order decides bar order: the first board with data sits at position
        // 0.
        for (BoardStatistic boardStatistics : (List<BoardStatistic>) statistics) {
            // Boards without data produce no bar, so a list where every board is empty leaves
            // entries empty.
            if (!boardStatistics.hasData()) continue;
            // The bar label joins colours, columns and rows with "x", for example "6x4x10".
            String barLabel = boardStatistics.colors + "x" + boardStatistics.columns + "x" + boardStatistics.rows;
            switch (StatCategories.ordinal(category)) {
                case 0:
                    entries.add(new BarEntry(barPosition, boardStatistics.totalPoints, barLabel));
                    break;
                case 1:
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.averagePoints, barLabel));
                    break;
                case 2:
                    entries.add(new BarEntry(barPosition, boardStatistics.maxPoints, barLabel));
                    break;

                case 3:
                    entries.add(new BarEntry(barPosition, boardStatistics.totalGuesses, barLabel));
                    break;
                case 4:
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.averageGuesses, barLabel));
                    break;
                case 5:
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.maxGuesses, barLabel));
                    break;

                case 6:
                    entries.add(new BarEntry(barPosition, boardStatistics.totalHints, barLabel));
                    break;
                case 7:
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.averageHints, barLabel));
                    break;
                case 8:
                    entries.add(new BarEntry(barPosition, boardStatistics.maxHints, barLabel));
                    break;
                case 9:
                    // The cast applies to minSeconds before the division, so the division is in
                    // floating point. A value of 150 becomes 2.5, not 2.
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.minSeconds / 60, barLabel));
                    break;
                case 10:
                    entries.add(new BarEntry(barPosition, boardStatistics.wins, barLabel));
                    break;

                case 11:
                    // Uses the same float division as minSeconds: an averageSeconds of 90 gives a
                    // bar of 1.5.
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.averageSeconds / 60, barLabel));
                    break;
                case 12:
                    entries.add(new BarEntry(barPosition, (float) boardStatistics.games, barLabel));
                    break;
            }
            // Advances after the switch, so each board with data takes the next position.
            barPosition++;
        }

        // Bar data set holding the entries, with its default styling
        BarDataSet barDataSet = new BarDataSet();
        // Fields are assigned directly rather than through constructor arguments; the later
        // assignments to mColors, mValueColors and mLabel replace these first values.
        barDataSet.mColors = null;
        barDataSet.mValueColors = null;
        barDataSet.mLabel = "DataSet";
        barDataSet.mAxisDependency = 1;
        barDataSet.mHighlightEnabled = true;
        barDataSet.mForm = 3;
        barDataSet.mFormSize = Float.NaN;
        barDataSet.mFormLineWidth = Float.NaN;
        barDataSet.mDrawValues = true;
        barDataSet.mDrawIcons = true;
        barDataSet.mIconsOffset = new MPPointF(0);
        // Replaced by the pixel size set in the later mValueTextSize assignment.
        barDataSet.mValueTextSize = 17.0F;
        barDataSet.mVisible = true;
        barDataSet.mColors = new ArrayList<>();
        barDataSet.mValueColors = new ArrayList<>();
        // This first colour is cleared and replaced with the theme colour further down.
        barDataSet.mColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        barDataSet.mValueColors.add(Integer.valueOf(Color.BLACK));
        barDataSet.mLabel = "";
        // Sentinels: the first real value replaces them, for example a first y of 4 sets both
        // mYMin and mYMax to 4.
        barDataSet.mYMax = -Float.MAX_VALUE;
        barDataSet.mYMin = Float.MAX_VALUE;
        barDataSet.mXMax = -Float.MAX_VALUE;
        barDataSet.mXMin = Float.MAX_VALUE;
        // The set holds the entries list itself, so anything added to entries afterwards would
        // also be in the set.
        barDataSet.mEntries = entries;
        // With no entries, mYMax and mXMax stay at the lowest float and mYMin and mXMin stay at
        // Float.MAX_VALUE.
        if (!entries.isEmpty()) {
            // Track the data set's minimum and maximum values
            barDataSet.mYMax = -Float.MAX_VALUE;
            barDataSet.mYMin = Float.MAX_VALUE;
            barDataSet.mXMax = -Float.MAX_VALUE;
            barDataSet.mXMin = Float.MAX_VALUE;
            int size = entries.size();
            int entryIndex = 0;
            // Example: entries (0, 3), (1, 7.5), (2, 1) end with mYMin 1, mYMax 7.5, mXMin 0 and
            // mXMax 2.
            while (entryIndex < size) {
                Object item = entries.get(entryIndex);
                entryIndex++;
                // The cast holds for every element, because the loop above adds only BarEntry
                // objects.
                Entry entry = (BarEntry) item;
                // Null entries and NaN values are skipped so they never become an extreme. mYMin
                // and mYMax end as the lowest and highest entry.y, and mXMin and mXMax do the same
                // for entry.x.
                if (entry != null && !Float.isNaN(entry.y)) {
                    float yValue = entry.y;
                    if (yValue < barDataSet.mYMin) {
                        barDataSet.mYMin = yValue;
                    }
                    if (yValue > barDataSet.mYMax) {
                        barDataSet.mYMax = yValue;
                    }
                    float xValue = entry.x;
                    if (xValue < barDataSet.mXMin) {
                        barDataSet.mXMin = xValue;
                    }
                    if (xValue > barDataSet.mXMax) {
                        barDataSet.mXMax = xValue;
                    }
                }
            }
        }
        // mHighLightColor is assigned again below, and the later black value is the one the set
        // keeps.
        barDataSet.mHighLightColor = Color.rgb(255, 187, 115);
        // One value per bar, matching the single-value BarEntry objects built above.
        barDataSet.mStackSize = 1;
        barDataSet.mBarShadowColor = Color.rgb(215, 215, 215);
        barDataSet.mBarBorderColor = Color.BLACK;
        barDataSet.mHighLightAlpha = 120;
        barDataSet.mStackLabels = new String[]{"Stack"};
        barDataSet.mHighLightColor = Color.rgb(0, 0, 0);

        // Density comes from the system display metrics, not from context, and converts dp to
        // pixels for the height below.
        float dp = Resources.getSystem().getDisplayMetrics().density;
        LinearLayout.LayoutParams params;
        // Height grows with the bar count: at density 2.0, 4 bars give 4 * 90 = 360 px. The cast
        // truncates each bar's height first, so at density 2.625 each bar gets 118 px, not
        // 118.125.
        if (barDataSet.mEntries.size() > 1) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barDataSet.mEntries.size() * (int) (45 * dp));
        } else {
            // Zero or one bar gets a fixed 60 dp, for example (int) 157.5 = 157 px at density
            // 2.625.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (60 * dp));
        }

        // MATCH_PARENT fills the card's width, so only the height depends on the data.
        binding.chart.setLayoutParams(params);
        binding.chart.getDescription().mEnabled = false;
        binding.chart.getLegend().mEnabled = false;
        // With touch off, taps and drags never reach the chart, so no bar is highlighted by the
        // user.
        binding.chart.setTouchEnabled(false);
        binding.chart.setDrawValueAboveBar(true);
        barDataSet.mDrawValues = true;

        int barColor = themeColors.resolveThemeAttribute(2130968827);
        if (barDataSet.mColors == null) {
            barDataSet.mColors = new ArrayList<>();
        }
        // Clearing and then adding one colour leaves a single-entry list, so every bar uses
        // barColor.
        barDataSet.mColors.clear();
        barDataSet.mColors.add(Integer.valueOf(barColor));
        // Resolves the same attribute as barColor, so the value labels share the bar colour.
        int valueTextColor = themeColors.resolveThemeAttribute(2130968827);
        List valueColors = barDataSet.mValueColors;
        valueColors.clear();
        valueColors.add(Integer.valueOf(valueTextColor));
        // This pixel size replaces the 17.0F set earlier; 12 dp is converted to pixels for the
        // current density.
        barDataSet.mValueTextSize = Utils.convertDpToPixel(12F);
        // Formats the value label drawn above each bar.
        barDataSet.mValueFormatter = new BarValueFormatter();

        // The X axis draws no grid, line or labels, so bar positions 0, 1 and 2 are never shown as
        // numbers.
        binding.chart.getXAxis().mDrawGridLines = false;
        binding.chart.getXAxis().mDrawAxisLine = false;
        binding.chart.getXAxis().mDrawLabels = false;

        // The left axis is fully hidden but still starts at 0 below.
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.mDrawGridLines = false;
        leftAxis.mDrawLabels = false;
        leftAxis.mDrawAxisLine = false;
        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.mCustomAxisMin= true;
        axisLeft.mAxisMinimum=0.0F;
        // mAxisMinimum is pinned to 0 and mAxisRange is recomputed from mAxisMaximum against that
        // same 0, which keeps the two in step.
        axisLeft.mAxisRange=Math.abs(axisLeft.mAxisMaximum-0.0F);

        // The right axis is the only axis with visible labels.
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.mDrawGridLines = false;
        rightAxis.mDrawAxisLine = false;
        rightAxis.mDrawLabels = true;

        // The right-axis label colour comes from a different theme attribute than the bar colour.
        int rightAxisColor = themeColors.resolveThemeAttribute(2130969742);
        rightAxis.mTextColor = rightAxisColor;
        ComponentBase axisRight = binding.chart.getAxisRight();
        axisRight.mTextSize= Utils.convertDpToPixel(13.5F);

        YAxis axisRight1 = binding.chart.getAxisRight();
        // Granularity 1 keeps label steps at least one unit apart, so the labels do not step by
        // fractions such as 0.5 when bar values are small.
        axisRight1.mGranularity = 1.0F;
        axisRight1.mGranularityEnabled = true;
        YAxis axisRight2 = binding.chart.getAxisRight();
        // Pinned at 0 like the left axis, so both axes start at zero.
        axisRight2.mCustomAxisMin= true;
        axisRight2.mAxisMinimum=0.0F;
        axisRight2.mAxisRange=Math.abs(axisRight2.mAxisMaximum-0.0F);
        // A one-element array; only its first element is put into the data set list.
        BarDataSet[] dataSets = {barDataSet};
        BarData data = new BarData();
        data.mYMax = -Float.MAX_VALUE;
        data.mYMin = Float.MAX_VALUE;
        data.mXMax = -Float.MAX_VALUE;
        data.mXMin = Float.MAX_VALUE;
        data.mLeftAxisMax = -Float.MAX_VALUE;
        data.mLeftAxisMin = Float.MAX_VALUE;
        data.mRightAxisMax = -Float.MAX_VALUE;
        data.mRightAxisMin = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList<>();
        dataSetList.add(dataSets[0]);
        data.mDataSets = dataSetList;
        // calcMinMax() runs only after mDataSets holds the list and the bounds are reset to their
        // sentinels, so anything it derives rests on barDataSet alone.
        data.calcMinMax();
        // Bars take up 0.85 of the 1.0 spacing between positions, leaving a 0.15 gap between
        // neighbouring bars.
        data.mBarWidth = 0.85F;

        // The data is attached before the animation starts, so the animator has bars to scale.
        binding.chart.setData(data);
        // Animate the bars in along the Y axis
        ChartAnimator chartAnimator = binding.chart.mAnimator;
        // Animating phaseY from 0 to 1 grows the bars from zero to full length over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animator.setInterpolator(Easing.EaseInOutSine);
        animator.setDuration(1000);
        // mListener passes each animation frame on to the chart so that it redraws as phaseY
        // changes.
        animator.addUpdateListener(chartAnimator.mListener);
        animator.start();
        // Requests a redraw at once, before the animator's first frame.
        binding.chart.invalidate();
    }
}
