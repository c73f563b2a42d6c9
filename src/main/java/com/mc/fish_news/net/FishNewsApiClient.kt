/*
 * Lazily builds the content API client and runs requests only after login is confirmed, returning
 * null on any thrown error.
 */
package com.mc.fish_news.net

import cn.solroto.api.ApiManager
import com.mc.fish_news.ui.login.LoginRepo

internal val fishNewsApi by lazy {
    // Host comes from the app.content.host system property, else the default.
    ApiManager.create(System.getProperty("app.content.host", "https://content-server.example/"), InformationApi::class.java)
}

internal suspend fun <T> requestWithLogin(block: suspend () -> Res<T>): T? {
    return try {
        val ensureLogin = LoginRepo.ensureLogin()
        if (!ensureLogin) null
        else {
            val res = block()

            // On an auth failure, log in again and retry the request once
            if ((res.code ?: 0).toString().contains("401")) {
                if (LoginRepo.ensureLogin()) {
                    block().data
                } else {
                    res.data
                }
            } else {
                res.data
            }
        }
    } catch (e: Throwable) {
        null
    }
}
