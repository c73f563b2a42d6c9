package com.mc.fish_news.net

import cn.solroto.api.ApiManager
import com.mc.fish_news.ui.login.LoginRepo

private val fishNewsApi by lazy {
    ApiManager.create("https://content-server.example/", InformationApi::class.java)
}

/**
 * Returns null if login fails or anything throws. Otherwise returns the response data, which may
 * itself be null.
 */
internal suspend fun <T> launcherApiEnsureLogin(block: suspend () -> Res<T>): T? {
    return try {
        val ensureLogin = LoginRepo.instance.ensureLogin()
        if (!ensureLogin) null
        else {
            val res = block()

            // On an auth failure, log in again and retry the request once
            if ((res.code ?: 0).toString().contains("401")) {
                if (LoginRepo.instance.ensureLogin()) {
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
