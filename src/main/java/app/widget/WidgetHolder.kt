package app.widget

/**
 * Holds the ContentLayout a scale animation acts on.
 */
class WidgetHolder(val host: Any)
