package cn.solroto.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app and device ids to every request; [buildHeaderBean] sends the same values as the
 * registration body.
 */
object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        buildHeaderBean().forEach { (name, value) ->
            if (value.isNotEmpty()) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }

    fun buildHeaderBean(): Map<String, String> {
        val kv = ApiManager.kv
        val context = ApiManager.context
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return linkedMapOf(
            "token" to (ApiManager.token ?: ""),
            "channel" to (ApiManager.channel ?: ""),
            "extra" to ApiManager.extraHeader,
            "version_name" to (versionName ?: ""),
            "device_id" to (kv.decodeString("deviceId") ?: ""),
            "oaid" to (kv.decodeString("oaid") ?: ""),
            "atid" to ApiManager.atid,
            "dmid" to (kv.decodeString("dmid") ?: ""),
            "bdid" to (kv.decodeString("bdid") ?: ""),
            "install_time" to (kv.decodeString("install_time") ?: ""),
            "market_code" to (kv.decodeString("market_code") ?: ""),
        )
    }
}
