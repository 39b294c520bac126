package actions;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.settings.BoardFragment;

/**
 * Asks for an in-app review with the ReviewInfo the board obtained (InsetsListener); without one
 * nothing happens. kind names the posted action; 5 is this review request.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final BoardFragment fragment;

    public DelayedAction(int kind, BoardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReviewInfo reviewInfo = this.fragment.reviewInfo;
        if (reviewInfo != null) {
            ReviewManagerFactory.create(this.fragment.requireContext()).launchReviewFlow(this.fragment.requireActivity(), reviewInfo);
        }
    }
}
