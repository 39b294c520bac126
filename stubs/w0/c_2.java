// Stands in for MPAndroidChart's Easing (not served).
package w0;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class c_2 {
    private c_2() {
    }

    /** Ease in and out. */
    public static final TimeInterpolator a = new AccelerateDecelerateInterpolator();
}
