/*
 * Fetches a token from RiskControlEngine for a chosen scene, after first looking up the public IP
 * over HTTP on the IO dispatcher. The callback-based getToken call is turned into a suspending
 * call through TokenCallback. A null or blank token leads to a short pause and another attempt,
 * and the caller gets null once every attempt has failed.
 */
package cn.solroto.api.third

import cn.solroto.api.third.TokenCallback
import com.sdk.engine.RiskControlEngine
import com.sdk.engine.RiskRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object ThirdSdk {

    // Up to three attempts; each one looks up the public IP before asking for a token.
    @JvmStatic
    suspend fun getRiskInfo(sdk: ThirdSdk, scene: Scene): String? {
        repeat(3) {
            // The whole response body is used as the IP without trimming; any exception or a
            // missing body falls back to 0.0.0.0.
            val ip = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(System.getProperty("app.ip.url", "https://ifconfig.me/ip"))
                        .build()
                    OkHttpClient().newCall(request).execute().body?.string()
                } catch (t: Throwable) {
                    null
                }
            } ?: "0.0.0.0"
            val params = RiskRequestParams.Builder().apply {
                setIp(ip)
            }
            // Register sends scene 2 and Withdraw sends scene 1; apart from that, both branches
            // behave the same.
            when (scene) {
                Scene.Register -> {
                    params.setScene(2).setTimeout(15000)
                    val token = suspendCancellableCoroutine<String?> { cont ->
                        RiskControlEngine.getToken(params.build(), TokenCallback(cont))
                    }
                    // return@repeat ends only this attempt, so after a 200 ms wait the loop moves
                    // on to the next IP lookup and token request.
                    if (token.isNullOrBlank()) {
                        delay(200)
                        return@repeat
                    }
                    return token
                }
                Scene.Withdraw -> {
                    params.setScene(1).setTimeout(15000)
                    val token = suspendCancellableCoroutine<String?> { cont ->
                        RiskControlEngine.getToken(params.build(), TokenCallback(cont))
                    }
                    if (token.isNullOrBlank()) {
                        delay(200)
                        return@repeat
                    }
                    return token
                }
            }
        }
        // Reached only when all three attempts returned a null or blank token.
        return null
    }

    enum class Scene {
        Register,
        Withdraw,
    }

}
