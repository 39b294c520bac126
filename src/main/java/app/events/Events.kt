/*
 * Declares an empty action event and three listener interfaces; ClickListener has no methods.
 */
package app.events

class ActionEvent

interface ActionListener {
    fun onAction(event: ActionEvent)
}

interface ClickListener

interface ErrorHandler {
    fun onError(e: Exception)
}
