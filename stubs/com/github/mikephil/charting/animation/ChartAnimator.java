// Stands in for MPAndroidChart's ChartAnimator (not served): the phase the chart draws its bars at,
// animated through setPhaseY by ObjectAnimator.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class ChartAnimator {
    /** Redraws the chart on each animation step. */
    public final ValueAnimator.AnimatorUpdateListener mListener;
    private float phaseY = 1f;

    public ChartAnimator(View chart) {
        mListener = animation -> chart.invalidate();
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
