// Stands in for MPAndroidChart's ChartAnimator (not served): the phase the chart draws its bars at,
// animated through setPhaseY by ObjectAnimator.
package w0;

import android.animation.ValueAnimator;
import android.view.View;

public final class a_2 {
    /** Redraws the chart on each animation step. */
    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseY = 1f;

    public a_2(View chart) {
        a = animation -> chart.invalidate();
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
