/*
 * Starts a drag-and-drop from a touched colour TextView. The drag carries this listener's position
 * as both the clip label and the clip text, which DropListener parses back into a colour index;
 * when the fragment allows it, the drag start also vibrates.
 */
package app.settings;

import android.content.ClipData;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class DragStartListener implements View.OnTouchListener {
    public final int position;

    public final BoardFragment fragment;

    public DragStartListener(final int position, final BoardFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        TextView textView;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        // Only the press starts a drag; the other actions of the gesture start nothing.
        if (textView != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int position = this.position;
            ClipData data = new ClipData(String.valueOf(position), new String[]{"text/plain"},
                    new ClipData.Item(String.valueOf(position)));
            View.DragShadowBuilder builder = new View.DragShadowBuilder(textView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // startDragAndDrop exists from API 24; older versions take startDrag with the same
                // arguments.
                textView.startDragAndDrop(data, builder, null, 0);
            } else {
                textView.startDrag(data, builder, null, 0);
            }
            final BoardFragment fragment = this.fragment;
            if (fragment.dragAndDropVibration) {
                fragment.vibrate(fragment.dragVibrationMs);
            }
        }
        // Every event is reported as handled, including touches on views that are not TextViews.
        return true;
    }
}
