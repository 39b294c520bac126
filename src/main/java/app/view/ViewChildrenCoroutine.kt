package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, followed by all of its descendants
private fun viewChildren(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        // This walks the whole subtree, not only direct children.
        yieldAll(view.descendants)
    }
}
