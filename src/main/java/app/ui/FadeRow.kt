package app.ui

import android.view.View

/**
 * Holds the view whose alpha a fade animation sets.
 */
class FadeRow(val content: View)
