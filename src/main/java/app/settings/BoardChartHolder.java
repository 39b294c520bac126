package app.settings;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.LinearLayout;

import H0.d;
import H0.i_2;
import app.statistics.BoardStatistic;
import app.ui.BoardClickListener;
import gamestats.GameStatisticsDao;
import androidx.recyclerview.widget.RecyclerView;
import stats.StatCategories;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one bar per board that has data, for one statistic category at a time. The bars always
 * come from the whole list s, not from the statistic passed to bindStatistics.
 */
public final class BoardChartHolder extends RecyclerView.ViewHolder implements StatisticsReceiver {
    public final Context context;
    public final GameStatisticsDao binding;
    public final List s;
    public int statIndex = 0;
    public final PreferenceStore themeColors;

    public BoardChartHolder(GameStatisticsDao binding, List s, Context context) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        this.context = context;
        this.binding = binding;
        this.s = s;
        themeColors = new PreferenceStore(context, 0);
    }

    @Override
    public final void bindStatistics(BoardStatistic boardStatistics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardStatistics, "boardStatistics");
        // The modulo keeps the index inside the category array, so a statIndex of 13 shows
        // category 0 again and 14 shows category 1.
        this.showStat(statIndex % StatCategories.values(13).length);
        // setOnClickListener replaces any earlier listener, so binding again does not stack
        // handlers.
        binding.root.setOnClickListener(new BoardClickListener(4, this));
    }

    /**
     * index must be 0 to 12, or the array lookup throws ArrayIndexOutOfBoundsException before
     * anything is drawn.
     */
    public final void showStat(int index) {
        //Update labels to description of new statistic
        switch (StatCategories.ordinal(StatCategories.values(13)[index])) {
            // Both switches branch on the same ordinal, so case n here must title the value that
            // case n of the entry switch reads. Reorder the two switches together or the labels
            // will describe the wrong bars.
            case 0:
                // Without a context, the text is set to null rather than throwing.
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
            // Titles differ within each group while the description is shared: 0 to 2, 3 to 5 and
            // 6 to 8 each share one, and so do 9 with 11 and 10 with 12.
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
            case 12:
                binding.titleText.setText(context == null ? null : context.getString(2131821057));
                binding.contentText.setText(context == null ? null : context.getString(2131821099));
                break;
        }

        int category = StatCategories.values(13)[index];
        int stat;

        // Create ArrayList of bar entries
        ArrayList ec = new ArrayList<>();
        // stat advances only for boards that have data, so bar positions run 0, 1, 2 with no gaps.
        // Three boards with the middle one empty give positions 0 and 1.
        stat = 0;
        for (BoardStatistic boardStatistics : (List<BoardStatistic>) s) {
            // Boards without data produce no bar, so a list where every board is empty leaves ec
            // empty.
            if (!boardStatistics.hasData()) continue;
            // The bar label joins colours, columns and rows with "x", for example "6x4x10".
            String exampleText = boardStatistics.colors + "x" + boardStatistics.columns + "x" + boardStatistics.rows;
            switch (StatCategories.ordinal(category)) {
                case 0:
                    ec.add(new A0.c_2(stat, boardStatistics.totalPoints, exampleText));
                    break;
                case 1:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.averagePoints, exampleText));
                    break;
                case 2:
                    ec.add(new A0.c_2(stat, boardStatistics.maxPoints, exampleText));
                    break;

                case 3:
                    ec.add(new A0.c_2(stat, boardStatistics.totalGuesses, exampleText));
                    break;
                case 4:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.averageGuesses, exampleText));
                    break;
                case 5:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.maxGuesses, exampleText));
                    break;

                case 6:
                    ec.add(new A0.c_2(stat, boardStatistics.totalHints, exampleText));
                    break;
                case 7:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.averageHints, exampleText));
                    break;
                case 8:
                    ec.add(new A0.c_2(stat, boardStatistics.maxHints, exampleText));
                    break;
                case 9:
                    // The cast applies to minSeconds before the division, so the division is in
                    // floating point. A value of 150 becomes 2.5, not 2.
                    ec.add(new A0.c_2(stat, (float) boardStatistics.minSeconds / 60, exampleText));
                    break;
                case 10:
                    ec.add(new A0.c_2(stat, boardStatistics.wins, exampleText));
                    break;

                case 11:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.averageSeconds / 60, exampleText));
                    break;
                case 12:
                    ec.add(new A0.c_2(stat, (float) boardStatistics.games, exampleText));
                    break;
            }
            stat++;
        }

        // Bar data set holding the entries, with its default styling
        A0.b_2 set0 = new A0.b_2();
        set0.a = null;
        set0.b = null;
        set0.c = "DataSet";
        set0.d = 1;
        set0.e = true;
        set0.g = 3;
        set0.h = Float.NaN;
        set0.i = Float.NaN;
        set0.j = true;
        set0.k = true;
        set0.l = new d(0);
        set0.m = 17.0F;
        set0.n = true;
        set0.a = new ArrayList<>();
        set0.b = new ArrayList<>();
        set0.a.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        set0.b.add(Integer.valueOf(-16777216));
        set0.c = "";
        set0.p = -3.4028235E38F;
        set0.q = Float.MAX_VALUE;
        set0.r = -3.4028235E38F;
        set0.s = Float.MAX_VALUE;
        set0.o = ec;
        // With no entries, p and r stay at the lowest float and q and s stay at Float.MAX_VALUE.
        if (!ec.isEmpty()) {
            // Track the data set's minimum and maximum values
            set0.p = -3.4028235E38F;
            set0.q = Float.MAX_VALUE;
            set0.r = -3.4028235E38F;
            set0.s = Float.MAX_VALUE;
            int size = ec.size();
            int entryIndex = 0;
            while (entryIndex < size) {
                Object item = ec.get(entryIndex);
                entryIndex++;
                A0.g entry = (A0.c_2) item;
                // Null entries and NaN values are skipped so they never become an extreme. q and p
                // end as the lowest and highest entry.a, and s and r do the same for entry.c.
                if (entry != null && !Float.isNaN(entry.a)) {
                    float yValue = entry.a;
                    if (yValue < set0.q) {
                        set0.q = yValue;
                    }
                    if (yValue > set0.p) {
                        set0.p = yValue;
                    }
                    float xValue = entry.c;
                    if (xValue < set0.s) {
                        set0.s = xValue;
                    }
                    if (xValue > set0.r) {
                        set0.r = xValue;
                    }
                }
            }
        }
        set0.t = Color.rgb(255, 187, 115);
        set0.u = 1;
        set0.v = Color.rgb(215, 215, 215);
        set0.w = -16777216;
        set0.x = 120;
        set0.y = new String[]{"Stack"};
        set0.t = Color.rgb(0, 0, 0);

        float dp = Resources.getSystem().getDisplayMetrics().density;
        LinearLayout.LayoutParams params;
        if (set0.o.size() > 1) {
            // The per-bar height is truncated before it is multiplied. At density 1.5 each bar
            // gets (int) 67.5 = 67 px, so four bars take 268 px, not 270.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, set0.o.size() * (int) (45 * dp));
        } else {
            // One bar or none gets a fixed 60 dp, which is 90 px at density 1.5.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (60 * dp));
        }

        binding.chart.setLayoutParams(params);
        binding.chart.getDescription().a = false;
        binding.chart.getLegend().a = false;
        binding.chart.setTouchEnabled(false);
        binding.chart.setDrawValueAboveBar(true);
        set0.j = true;

        int bgColor = themeColors.resolveThemeAttribute(2130968827);
        if (set0.a == null) {
            set0.a = new ArrayList<>();
        }
        // Clearing first leaves the set with exactly one bar colour, which replaces the default
        // added earlier.
        set0.a.clear();
        set0.a.add(Integer.valueOf(bgColor));
        int fontColor = themeColors.resolveThemeAttribute(2130968827);
        List valueColors = set0.b;
        // This list is cleared the same way, so exactly one value colour remains.
        valueColors.clear();
        valueColors.add(Integer.valueOf(fontColor));
        set0.m = i_2.c(12F);
        set0.f = new SliderLabelFormatter();

        binding.chart.getXAxis().q = false;
        binding.chart.getXAxis().r = false;
        binding.chart.getXAxis().s = false;

        z0.a_2 leftAxis = binding.chart.getAxisLeft();
        leftAxis.q = false;
        leftAxis.s = false;
        leftAxis.r = false;
        z0.a_2 axisLeft = binding.chart.getAxisLeft();
        axisLeft.x= true;
        axisLeft.z=0.0F;
        // z is pinned to 0 and A is recomputed from y against that same 0, which keeps the two in
        // step.
        axisLeft.A=Math.abs(axisLeft.y-0.0F);

        z0.a_2 rightAxis = binding.chart.getAxisRight();
        rightAxis.q = false;
        rightAxis.r = false;
        rightAxis.s = true;

        int rightAxisColor = themeColors.resolveThemeAttribute(2130969742);
        rightAxis.e = rightAxisColor;
        z0.b_2 axisRight = binding.chart.getAxisRight();
        axisRight.d= i_2.c(13.5F);

        z0.a_2 axisRight1 = binding.chart.getAxisRight();
        axisRight1.o = 1.0F;
        axisRight1.p = true;
        z0.a_2 axisRight2 = binding.chart.getAxisRight();
        axisRight2.x= true;
        axisRight2.z=0.0F;
        axisRight2.A=Math.abs(axisRight2.y-0.0F);
        A0.b_2[] dataSets = {set0};
        A0.a_2 data = new A0.a_2();
        data.a = -3.4028235E38F;
        data.b = Float.MAX_VALUE;
        data.c = -3.4028235E38F;
        data.d = Float.MAX_VALUE;
        data.e = -3.4028235E38F;
        data.f = Float.MAX_VALUE;
        data.g = -3.4028235E38F;
        data.h = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList<>();
        dataSetList.add(dataSets[0]);
        data.i = dataSetList;
        // a() runs only after i holds the list and the bounds are reset to their sentinels, so
        // anything it derives rests on set0 alone.
        data.a();
        data.j = 0.85F;

        binding.chart.setData(data);
        // Animate the bars in along the Y axis
        w0.a_2 chartAnimator = binding.chart.s_3;
        // ObjectAnimator finds phaseY by name through reflection, so the animator object must keep
        // a matching float setter. The phase runs from 0 to 1 over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animator.setInterpolator(w0.c_2.a);
        animator.setDuration(1000);
        animator.addUpdateListener(chartAnimator.a);
        animator.start();
        binding.chart.invalidate();
    }
}
