package app.util

/** The last capacity values pushed, oldest first. */
class RingBuffer<T>(private val capacity: Int) {
    private val items = ArrayDeque<T?>(capacity)

    fun push(value: T?) {
        if (items.size == capacity) items.removeFirst()
        items.addLast(value)
    }
}
