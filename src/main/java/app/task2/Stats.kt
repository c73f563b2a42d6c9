package app.task2

/** A source of items; its listener hears each one. */
class Stats(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onItem(stats: Stats, item: TaskItem)
    }

    /** Refers to the Stats that owns a task. */
    class OwnerHolder(@JvmField val stats: Stats)
}
