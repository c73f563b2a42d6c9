/*
 * Shares a lazily created single-thread executor and a helper that turns null or blank strings
 * into null, e.g. "  " becomes null.
 */
package cn.solroto.api

import java.util.concurrent.ExecutorService
import threads.NamedThreadExecutors

val SINGLE_THREAD_EXECUTOR: ExecutorService by lazy {
    NamedThreadExecutors.newSingleThreadExecutor("\u200bcn.solroto.api.ExKt\$SINGLE_THREAD_EXECUTOR\$2")
}

fun String?.nullIfBlank() = if (isNullOrBlank()) null else this

fun checkMessage(value: String?, msg: String) {
    // Intentionally does nothing.
}
