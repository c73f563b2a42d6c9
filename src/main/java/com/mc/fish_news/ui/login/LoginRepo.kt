/*
 * ensureLogin holds one shared mutex, so concurrent callers take turns, then returns true.
 */
package com.mc.fish_news.ui.login

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object LoginRepo {

    private val mutex = Mutex()

    suspend fun ensureLogin(): Boolean {
        mutex.withLock {
            return true
        }
    }

}
