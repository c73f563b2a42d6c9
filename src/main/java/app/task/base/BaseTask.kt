package app.task.base

/** A named task; getDelay runs it once and gives the wait before the next run, or -1 for none. */
abstract class BaseTask(@JvmField val name: String, @JvmField val cancelable: Boolean) {
    open fun getDelay(): Long = -1L
}
