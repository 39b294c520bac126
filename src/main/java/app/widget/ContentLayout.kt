package app.widget

import android.view.View

/**
 * Holds the view whose parent a scale animation redraws.
 */
class ContentLayout(val content: View)
