// Stands in for MPAndroidChart's HorizontalBarChart (not served): a plain View that keeps the data
// it is given and draws one horizontal bar per entry, its length from the entry's value, with the
// entry's label before the bar and the formatter's label after the bar's end (inside it when values
// are not drawn above the bars). No renderer is rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public class HorizontalBarChart extends View {
    /** Animates the bars in. */
    public final ChartAnimator mAnimator = new ChartAnimator(this);
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean touchEnabled = true;
    private boolean drawValueAboveBar;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Without the library's touch listener, an enabled chart gets only View's plain touch
        // handling here, with no dragging, zooming or highlighting of bars as in MPAndroidChart.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data it draws nothing, where MPAndroidChart writes its no-data text.
        if (data == null) {
            return;
        }
        // Bars scale against the largest value alone, and the axes, legend and description kept
        // above are never drawn, unlike in the library.
        float max = Math.max(data.mYMax, 0f);
        for (Object item : data.mDataSets) {
            BarDataSet set = (BarDataSet) item;
            int count = set.mEntries.size();
            if (count == 0) {
                continue;
            }
            float room = (float) getHeight() / count;
            float barHeight = room * data.mBarWidth;
            paint.setTextSize(set.mValueTextSize);
            float pad = set.mValueTextSize / 2;
            float start = 0f;
            for (Object entry : set.mEntries) {
                start = Math.max(start, paint.measureText(String.valueOf(((Entry) entry).mData)) + 2 * pad);
            }
            float valueRoom = paint.measureText("00000.0") + pad;
            for (int index = 0; index < count; index++) {
                BarEntry entry = (BarEntry) set.mEntries.get(index);
                float top = index * room + (room - barHeight) / 2;
                float length = max > 0 ? (getWidth() - start - valueRoom) * entry.y / max * mAnimator.getPhaseY() : 0f;
                float baseline = top + barHeight / 2 - (paint.ascent() + paint.descent()) / 2;
                paint.setColor((Integer) set.mColors.get(0));
                canvas.drawRect(start, top, start + length, top + barHeight, paint);
                paint.setColor((Integer) set.mValueColors.get(0));
                canvas.drawText(String.valueOf(entry.mData), pad, baseline, paint);
                if (set.mValueFormatter != null) {
                    String value = set.mValueFormatter.getBarLabel(entry);
                    float x = drawValueAboveBar ? start + length + pad : start + length - pad - paint.measureText(value);
                    canvas.drawText(value, x, baseline, paint);
                }
            }
        }
    }
}
