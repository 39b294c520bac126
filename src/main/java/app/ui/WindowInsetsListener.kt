/*
 * Gathers action, error, click and window-inset callbacks in one object, where the action callback
 * ignores its event. Insets become margins on a view laid out in a FrameLayout, so its content
 * stays clear of the system bars.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.events.ActionEvent
import app.events.ActionListener
import app.events.ClickListener
import app.events.ErrorHandler
import app.settings.BoardFragment

class WindowInsetsListener : ErrorHandler, ActionListener, ClickListener, OnApplyWindowInsetsListener {
    override fun onAction(event: ActionEvent) {
        // The event itself is not used
    }

    override fun onError(e: Exception) {
        // A null message is dropped, and the log tag is the string form of the BoardFragment
        // class.
        e.message?.let { Log.e(BoardFragment::class.toString(), it) }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // The cast throws unless the view holds FrameLayout parameters.
        val mlp = view.layoutParams as FrameLayout.LayoutParams
        mlp.topMargin = sysBars.top
        mlp.leftMargin = sysBars.left
        mlp.rightMargin = sysBars.right
        // The bottom margin comes from navigation-bar insets alone.
        mlp.bottomMargin = navBars.bottom
        view.layoutParams = mlp

        return insets
    }
}
