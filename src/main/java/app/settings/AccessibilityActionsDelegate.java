/*
 * Gives a view's accessibility node a labelled click action and, when a long-click label is
 * present, a labelled long-click action, so accessibility services can announce what activating
 * the view does.
 */
package app.settings;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityActionsDelegate extends View.AccessibilityDelegate {
    public final String activateLabel;
    public final String longClickLabel;

    /**
     * longClickLabel must not be null, because onInitializeAccessibilityNodeInfo calls length() on
     * it. Pass an empty string to omit the long-click action.
     */
    public AccessibilityActionsDelegate(String activateLabel, String longClickLabel) {
        this.activateLabel = activateLabel;
        this.longClickLabel = longClickLabel;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        Intrinsics.checkNotNullParameter(view, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The click action is always added. An empty longClickLabel leaves out the long-click
        // action.
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, this.activateLabel));
        if (longClickLabel.length() > 0) {
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, longClickLabel));
        }
    }
}
