package app.settings;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds labelled click and long-click actions, so accessibility services announce them with these
 * texts.
 */
public final class AccessibilityActionsDelegate extends View.AccessibilityDelegate {
    public final String activateLabel;
    public final String longClickLabel;

    public AccessibilityActionsDelegate(String str, String str2) {
        this.activateLabel = str;
        this.longClickLabel = str2;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        Intrinsics.checkNotNullParameter(view, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        super.onInitializeAccessibilityNodeInfo(view, info);
        // 16 and 32 are the platform's ACTION_CLICK and ACTION_LONG_CLICK ids. The click action is
        // always added. An empty longClickLabel leaves out the long-click action.
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, this.activateLabel));
        String str = this.longClickLabel;
        if (str.length() > 0) {
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(32, str));
        }
    }
}
