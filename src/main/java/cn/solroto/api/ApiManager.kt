/*
 * Holds process-wide API settings and builds Retrofit services that all share one OkHttpClient,
 * whose interceptors add headers and rewrite every response. context is lateinit and must be
 * assigned before isRegistered or getRegisteredKey runs. Registration flags live in a
 * multi-process MMKV store, keyed by app version and by the encrypted flag.
 */
package cn.solroto.api

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import app.retrofit.GsonConverterFactory
import calladapter.RxCallAdapterFactory
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import scheduler.SchedulerHolder

@SuppressLint("StaticFieldLeak")
object ApiManager {

  lateinit var context: Context
  lateinit var apiBaseUrl: String
  var channel: String? = null
  var extraHeader: String = ""
  var token: String? = null
  var encrypted: Boolean = false
  var environment: Int = 1
    private set

  /**
   * Opened lazily on first use in multi-process mode, so every process of the app reads the same
   * stored values.
   */
  internal val kv by lazy { MMKV.mmkvWithID("cn.solroto.api", MMKV.MULTI_PROCESS_MODE) }

  /** Set once a registration succeeded in this process. */
  @Volatile
  var initialized = false

  fun getKv(): MMKV = kv

  fun isInitialized(): Boolean = initialized

  val atid: String
    get() = kv.decodeString("atid") ?: ""

  /**
   * Application interceptors run in the order they are added: headers are applied first, and the
   * logger sits innermost, so it logs each response before ResponseDecryptInterceptor rewrites it.
   */
  private val client = OkHttpClient.Builder().run {
    connectTimeout(10, TimeUnit.SECONDS)
    readTimeout(10, TimeUnit.SECONDS)
    writeTimeout(10, TimeUnit.SECONDS)
    retryOnConnectionFailure(true)
    followRedirects(true)
    addInterceptor(HeaderInterceptor)
    addInterceptor(ResponseDecryptInterceptor)
    val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    addInterceptor(httpLoggingInterceptor)
    build()
  }.apply {
    "application/json; charset=UTF-8".toMediaType()
  }

  @JvmStatic
  fun <T> create(url: String, service: Class<T>): T {
    // Fails fast with a NullPointerException whose message is "scheduler == null" when no
    // scheduler has been set.
    val scheduler = SchedulerHolder.SCHEDULER
    Objects.requireNonNull(scheduler, "scheduler == null")
    return Retrofit.Builder().run {
         baseUrl(url)
         client(client)
         // The current value of encrypted is passed here, so changing it later only affects
         // services created afterwards.
         addConverterFactory(GsonConverterFactory(Gson(), encrypted))
         addCallAdapterFactory(RxCallAdapterFactory(scheduler, false))
         build()
    }.create(service)
  }

  fun isRegistered(encrypted: Boolean = false): Boolean {
    return kv.decodeBool(getRegisteredKey(encrypted), false)
  }

  fun getRegisteredKey(encrypted: Boolean): String {
    val packageManager: PackageManager = context.packageManager
    val versionName = packageManager.getPackageInfo(context.packageName, 0).versionName
    // For example, version name "1.2" with encrypted true gives "registered_1.2_true", so each new
    // app version starts out unregistered.
    return "registered_${versionName}_${encrypted}"
  }
}
