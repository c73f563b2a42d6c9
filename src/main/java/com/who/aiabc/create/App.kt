/*
 * Supplies the base application with its resource-held keys, its main activity and its two server
 * hosts.
 */
package com.who.aiabc.create

import android.app.Activity
import com.app.common.BaseApplication
import com.solroto.app.ui.main.MainActivity

/**
 * The application. Its server hosts are settings: the system properties app.datamart.host and
 * app.media.host, each defaulting to the host the base class names.
 */
class App : BaseApplication() {
    override fun getUmengKey(): String = getString(R.string.UMENG_KEY)

    override fun getAppId(): String = getString(R.string.APP_ID)

    override fun getMainActivityClass(): Class<out Activity> = MainActivity::class.java

    /**
     * System.getProperty returns null when the property is unset, which falls back to the base
     * class host. The property is read again on every call.
     */
    override fun getDatamartHost(): String = System.getProperty("app.datamart.host") ?: super.getDatamartHost()

    override fun getMediaHost(): String = System.getProperty("app.media.host") ?: super.getMediaHost()
}
