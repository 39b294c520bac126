package app.settings;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * Listener für Wischgesten
 */
public final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

    public final BoardFragment fragment;

    public final float swipeDistance;
    public final float swipeVelocity;

    public SwipeListener(final BoardFragment fragment) {
        this.fragment = fragment;
        this.swipeDistance = 100f;
        this.swipeVelocity = 50f;
    }

    /**
     * Swipe-Erkennung
     *
     * @param e1        Startposition
     * @param e2        Endposition
     * @param velocityX horizontal velocity
     * @param velocityY vertical velocity
     * @return true if the gesture was handled
     */
    @Override
    public boolean onFling(@Nullable final MotionEvent e1,
                           @Nullable final MotionEvent e2, final float velocityX, final float velocityY) {

        // validate params
        if (e1 == null || e2 == null) {
            // Returning false leaves the fling unhandled when either event is missing.
            return false;
        }

        // distances of the swipe
        final float distanceX = e2.getX() - e1.getX();
        final float distanceY = e2.getY() - e1.getY();

        // Horizontal distance uses screen coordinates while vertical uses view coordinates. On a
        // tie between the two, the vertical branch is taken.
        final float distanceRawX = e2.getRawX() - e1.getRawX();

        // direction of the swipe
        if (Math.abs(distanceRawX) > Math.abs(distanceY)) {
            // GestureDetector reports velocity in pixels per second; a slower horizontal fling is
            // not handled.
            if (Math.abs(velocityX) > this.swipeVelocity) {
                // right to left /left to right
                if (distanceRawX > 0 && Math.abs(distanceRawX) > this.swipeDistance) {
                    fragment.vibrate(fragment.tickVibrationMs);
                    fragment.moveSelection(true);
                    return true;
                } else if (distanceRawX < 0) {
                    fragment.vibrate(fragment.tickVibrationMs);
                    fragment.moveSelection(false);
                    return true;
                }
            }
        } else {
            // from bottom to top
            if (distanceY < 0) {
                if (!fragment.autoCheck) {
                    fragment.vibrate(fragment.tickVibrationMs);
                    fragment.checkCurrentRow();
                }
                return true;
            }
        }
        return false;
    }
}
