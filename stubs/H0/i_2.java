// Stands in for MPAndroidChart's Utils (not served): the one conversion the code uses.
package H0;

import android.content.res.Resources;

public final class i_2 {
    private i_2() {
    }

    /** dp to px. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
