/*
 * Serves the board fragment for two callbacks: it stores the result of a review request task, and
 * it records the navigation-bar insets on each window-insets pass.
 */
package app.settings;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.view.View;

public final class InsetsListener implements OnCompleteListener, OnApplyWindowInsetsListener {
    public final BoardFragment fragment;

    public InsetsListener(final BoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(final Task request) {
        final BoardFragment fragment = this.fragment;
        // A failed request leaves reviewInfo unchanged.
        if (request.isSuccessful()) {
            // The result is cast to ReviewInfo, so the task handed in must yield one.
            fragment.reviewInfo = (ReviewInfo) request.getResult();
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        this.fragment.windowInsets = navigationBars;
        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
