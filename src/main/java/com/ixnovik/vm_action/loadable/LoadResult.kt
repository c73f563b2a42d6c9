package com.ixnovik.vm_action.loadable

/** The outcome of one load: its request, the data on success, the error on failure. */
class LoadResult<M>(
    @JvmField val request: LoadRequest?,
    @JvmField val data: M?,
    @JvmField val error: Throwable?
)
