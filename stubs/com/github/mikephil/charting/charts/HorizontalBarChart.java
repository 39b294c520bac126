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

import A0.a_2;
import A0.b_2;
import A0.g;

public class HorizontalBarChart extends View {
    /** Animates the bars in. */
    public final w0.a_2 s_3 = new w0.a_2(this);
    private final z0.b_2 description = new z0.b_2();
    private final z0.b_2 legend = new z0.b_2();
    private final z0.a_2 xAxis = new z0.a_2();
    private final z0.a_2 axisLeft = new z0.a_2();
    private final z0.a_2 axisRight = new z0.a_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a_2 data;
    private boolean touchEnabled = true;
    private boolean drawValueAboveBar;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public z0.b_2 getDescription() {
        return description;
    }

    public z0.b_2 getLegend() {
        return legend;
    }

    public z0.a_2 getXAxis() {
        return xAxis;
    }

    public z0.a_2 getAxisLeft() {
        return axisLeft;
    }

    public z0.a_2 getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    public void setData(a_2 data) {
        this.data = data;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float max = Math.max(data.a, 0f);
        for (Object item : data.i) {
            b_2 set = (b_2) item;
            int count = set.o.size();
            if (count == 0) {
                continue;
            }
            float room = (float) getHeight() / count;
            float barHeight = room * data.j;
            paint.setTextSize(set.m);
            float pad = set.m / 2;
            float start = 0f;
            for (Object entry : set.o) {
                start = Math.max(start, paint.measureText(String.valueOf(((g) entry).b)) + 2 * pad);
            }
            float valueRoom = paint.measureText("00000.0") + pad;
            for (int index = 0; index < count; index++) {
                g entry = (g) set.o.get(index);
                float top = index * room + (room - barHeight) / 2;
                float length = max > 0 ? (getWidth() - start - valueRoom) * entry.a / max * s_3.getPhaseY() : 0f;
                float baseline = top + barHeight / 2 - (paint.ascent() + paint.descent()) / 2;
                paint.setColor((Integer) set.a.get(0));
                canvas.drawRect(start, top, start + length, top + barHeight, paint);
                paint.setColor((Integer) set.b.get(0));
                canvas.drawText(String.valueOf(entry.b), pad, baseline, paint);
                if (set.f != null) {
                    String value = set.f.getLabel(entry);
                    float x = drawValueAboveBar ? start + length + pad : start + length - pad - paint.measureText(value);
                    canvas.drawText(value, x, baseline, paint);
                }
            }
        }
    }
}
