/*
 * Accepts drops onto a TextView slot of the board. On a drop it records that view and this
 * listener's column on the fragment, then selects the colour whose index the drag carried; on
 * entering a slot it may vibrate. Views that are not TextViews, and unknown drag actions, return
 * false.
 */
package app.settings;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DropListener implements View.OnDragListener {
    public final BoardFragment fragment;
    public final int position;

    public DropListener(final int position, final BoardFragment fragment) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(final View view, final DragEvent dragEvent) {
        final BoardFragment fragment = this.fragment;
        if (view instanceof TextView) {
            switch (dragEvent.getAction()) {
                // Returning true at the start of a drag is what keeps this view receiving the
                // later events, including the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    {
                        // The dragged view carries its color index as clip text
                        final ClipData.Item itemAt = dragEvent.getClipData().getItemAt(0);
                        fragment.selectedCircleTextView = (TextView) view;
                        fragment.selectedColumn = this.position;
                        // The clip text must be a decimal integer, like the one DragStartListener
                        // sends, or parseInt throws.
                        fragment.selectColor(Integer.parseInt(itemAt.getText().toString()));
                        break;
                    }
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Vibration follows the same fragment setting as the drag start.
                    if (fragment.dragAndDropVibration) {
                        fragment.vibrate(fragment.dragVibrationMs);
                        return true;
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }
}
