/*
 * Holds a coroutine context as a chain of nodes, each with one element and a left context, the
 * newest element outermost. Lookup, removal, size and the equality helpers walk through left until
 * they reach a context that is not a CombinedContext.
 */
package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.*
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // This node is checked before its left side, so a key held twice resolves to the
            // outermost element.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds left first, so operation sees elements from innermost to outermost.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returns this unchanged when nothing was removed, so no new node is built.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Order is ignored: equal sizes plus every element of this found by key in other.
        return this === other || other is CombinedContext &&
                other.size == size && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    private val size: Int
        get() {
            var cur = left
            // Counts this element plus the innermost one; Combined(C, Combined(B, A)) starts at 2,
            // steps to A, counts 3 and returns it.
            var size = 2
            while (true) {
                cur = (cur as? CombinedContext ?: return size).left
                size++
            }
        }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is cast to Element.
                return contains(next as Element)
            }
        }
    }
}
