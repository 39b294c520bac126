package app.settings;

import E.Insets;
import M.OnApplyWindowInsetsListener;
import M.WindowInsetsCompat;
import R1.ReviewInfo;
import m1.OnCompleteListener;
import m1.Task;

import android.view.View;

/**
 * Serves both the review request and the window insets for BoardFragment.
 */
public final class InsetsListener implements OnCompleteListener, OnApplyWindowInsetsListener {
    public final BoardFragment fragment;

    public InsetsListener(final BoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // m1.OnCompleteListener
    public void onComplete(final Task request) {
        final BoardFragment fragment = this.fragment;
        // A failed request leaves reviewManager unchanged.
        if (request.isSuccessful()) {
            fragment.reviewManager = (ReviewInfo) request.getResult();
        }
    }

    @Override // M.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        windowInsets.getInsets(7);
        // Type 2 is navigationBars.
        final Insets navigationBars = windowInsets.getInsets(2);
        this.fragment.windowInsets = navigationBars;
        // CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
