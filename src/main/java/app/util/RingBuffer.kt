package app.util

/** The last capacity values pushed, oldest first (a ping row's reply history). */
class RingBuffer<T>(private val capacity: Int) {
    private val items = ArrayDeque<T?>(capacity)

    @Synchronized
    fun push(value: T?) {
        if (items.size == capacity) items.removeFirst()
        items.addLast(value)
    }

    fun add(value: T?) = push(value)

    /** The newest value, or null when empty. */
    @Synchronized
    fun last(): T? = items.lastOrNull()

    @Synchronized
    fun toList(): List<T?> = items.toList()
}
