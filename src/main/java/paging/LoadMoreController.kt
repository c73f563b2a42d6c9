/*
 * Callbacks a list uses to fail, finish or enable paging, plus a listener that receives the
 * controller itself.
 */
package paging

/** Drives a list's load-more footer. */
interface LoadMoreController {
    fun loadMoreFail()

    fun loadMoreComplete()

    fun loadMoreEnd(gone: Boolean)

    fun setEnableLoadMore(enable: Boolean)

    fun setStateListener(onClick: (LoadMoreController) -> Unit)
}
