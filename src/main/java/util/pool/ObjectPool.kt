/*
 * Keeps released objects on a fixed-size stack, 256 slots by default, so acquire returns the most
 * recently released object, or null when empty.
 */
package util.pool

class ObjectPool<T : Any> {
    private val items: Array<Any?>
    private var size = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    fun acquire() = if (size > 0) {
        val index = size - 1
        val item = items[index] as T
        // Clearing the slot drops the pool's reference to the object handed out.
        items[index] = null
        size--
        item
    } else null

    fun release(instance: T) {
        // When full, the instance is dropped, and duplicates are not checked here.
        if (size < items.size) items[size++] = instance
    }

    fun tryRelease(instance: Any): Boolean {
        check(!items.any { it === instance }) { "Already in the pool!" }
        return if (size < items.size) {
            items[size++] = instance
            true
        } else false
    }
}
