/*
 * A task whose delay query reports an item to the owning Stats listener and returns -1.
 */
package app.task2

import app.task.base.BaseTask
import kotlin.jvm.internal.Ref

class ItemDelayTask(
    name: String,
    cancelable: Boolean,
    taskName: String,
    taskCancelable: Boolean,
    @JvmField val ownerHolder: Stats.OwnerHolder,
    @JvmField val itemRef: Ref.ObjectRef<TaskItem>,
    flag: Boolean,
    item: TaskItem,
    longRef: Ref.LongRef,
    otherRef: Ref.ObjectRef<*>
) : BaseTask(taskName, taskCancelable) {
    override fun getDelay(): Long {
        // 通知所属 Stats 的监听器
        val stats = ownerHolder.stats
        // The item comes from itemRef at call time, not from the item constructor argument.
        stats.listener.onItem(stats, itemRef.element)
        return -1L
    }
}
