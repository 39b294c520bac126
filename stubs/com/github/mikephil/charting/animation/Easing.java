// Stands in for MPAndroidChart's Easing (not served): the one easing curve the code uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class Easing {
    private Easing() {
    }

    /** Ease in and out along a half cosine, the curve of AccelerateDecelerateInterpolator. */
    public static final TimeInterpolator EaseInOutSine = new AccelerateDecelerateInterpolator();
}
