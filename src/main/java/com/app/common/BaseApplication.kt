/*
 * Base Application that sets up the app's networking, storage, statistics, ads, push, login and
 * risk checks when each process starts. onCreate configures the shared ApiManager and MMKV
 * storage, registers activity trackers, and, in the main process once the user has accepted the
 * protocol, calls initSdks. initSdks configures update checks, remote config and ad SDKs, then
 * starts two IO coroutines. One runs the environment risk checks and stores the combined code as a
 * request header before loading the app config. The other starts statistics, push and WeChat
 * registration and begins a 30-minute ping loop.
 */
package com.app.common

import cn.solroto.api.ActivityTracker as ForegroundTracker
import app.ui2.AppContextHolder
import cuid.CuidUtil
import env.AppEnv
import hooks.HookHolder
import app.stats.OaidListener
import utils.AppUtils
import pushcallback.PushCallbacks
import sdkenv.SdkEnv
import wechat.WxRefreshReceiver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import cn.solroto.api.ApiLifecycle
import cn.solroto.api.ApiManager
import cn.solroto.api.TrackHelper
import cn.solroto.api.logDebug
import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.track.TrackCollect
import cn.solroto.api.track.TrackReport
import cn.solroto.config.ConfigManager
import cn.solroto.config.model.AppConfig
import cn.solroto.statistics.StatisticsLifecycleCallbacks
import cn.solroto.statistics.StatisticsManager

import com.anythink.core.api.ATSDK
import com.baidu.mobstat.MtjConfig
import com.baidu.mobstat.StatService
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.getui.gs.sdk.GsManager
import com.getui.gs.ias.core.GsConfig
import com.igexin.sdk.PushManager
import com.solroto.adsdk.AdForegroundListener
import com.solroto.anti.AntiSdkEx
import com.solroto.anti.AntiLoader
import com.solroto.anti.AntiSdk
import com.solroto.anti.ContextHolder
import com.solroto.anti.internal.EnvironmentDetector
import com.solroto.anti.internal.EventForwarder
import com.solroto.anti.internal.IntegrityChecker
import com.solroto.anti.internal.LocationChecker
import com.solroto.anti.internal.RiskDetector
import com.solroto.anti.internal.initRiskSdk
import com.solroto.push.GTActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.who.aiabc.create.R
import cn.solroto.api.ActivityTracker as Foreground
import cn.solroto.api.ForegroundListener
import com.ixnovik.privacy.utils.PrivacyCache

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.AppGlobals

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Subclasses supply the keys, app id and main activity. As ForegroundListener it refreshes remote
 * config whenever an activity resumes or pauses.
 */
abstract class BaseApplication : Application(), ForegroundListener {

    /**
     * Wall-clock time of the last ping sent by schedulePing. It starts at 0, so the first
     * schedulePing call always sends.
     */
    private var lastPingTime: Long = 0L

    companion object {
        private val firstLoadTime = System.currentTimeMillis()

        /**
         * Set first thing in onCreate, so getAppContext throws
         * UninitializedPropertyAccessException if it is called before then.
         */
        lateinit var instance: BaseApplication

        @JvmStatic
        fun getAppContext(): Application {
            return instance
        }
    }

    private var businessInitDone = false

    /**
     * Keyed with CoroutineExceptionHandler's Key, so the coroutine machinery finds it as the
     * scopes' handler. Uncaught failures in launched jobs are printed instead of crashing the
     * process.
     */
    private val exceptionHandler = CoroutineErrorLogger(CoroutineExceptionHandler)

    class CoroutineErrorLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * SupervisorJob keeps a failing child from cancelling its sibling jobs in the same scope.
     */
    protected val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    protected val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    val baseUrl = ""

    abstract fun getUmengKey(): String

    abstract fun getAppId(): String

    open fun getDatamartHost(): String = "http://datamart.backend.example"

    open fun getMediaHost(): String = "http://media.backend.example"

    abstract fun getMainActivityClass(): Class<out Activity>

    var privacyAgreed: Boolean = true

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    /**
     * Runs in every process of the app. Only the main process with an accepted protocol goes on to
     * initSdks.
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so code reached from the later SDK setup can already use
        // getAppContext.
        instance = this

        // 禁止 X5 内核调用隐私敏感接口
        QbSdk.disableSensitiveApi()
        MMKV.initialize(this)

        // ApiManager must have its context, token, channel and base URL before getKv is used
        // below.
        ApiManager.encrypted = false
        ApiManager.context = this
        ApiManager.token = getAppId()
        ApiManager.channel = AppEnv.getChannel()
        ApiManager.apiBaseUrl = getDatamartHost()
        MMKV.initialize(this)

        // Writes the install time only when none is stored, so it records the first launch and is
        // never overwritten. It is formatted as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the
        // device time zone.
        if ((ApiManager.getKv().decodeString("install_time", "") ?: "").isBlank()) {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            formatter.timeZone = TimeZone.getTimeZone("GMT+8")
            val date = formatter.format(Date(System.currentTimeMillis()))
            ApiManager.getKv().encode("install_time", date)
        }

        //统计初始化
        (applicationContext as Application).registerActivityLifecycleCallbacks(ApiLifecycle.callbacks)

        // The channel and Umeng key are cached on StatisticsManager because the statistics
        // coroutine in initSdks reads them from there.
        val channel = AppEnv.getChannel()
        val umengKey = getUmengKey()
        StatisticsManager.context = applicationContext
        StatisticsManager.umengKey = umengKey
        StatisticsManager.channel = channel
        UMConfigure.preInit(this, umengKey, channel)
        AppContextHolder.appContext = this
        try {
            MMKV.initialize(this, "${filesDir.absolutePath}/mmkv")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ForegroundTracker and Foreground are both aliases of ActivityTracker, so this and the
        // later check share one instance field.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = ForegroundTracker().also {
                registerActivityLifecycleCallbacks(it)
            }
        }
        HookHolder.handler = android.support.v4.media.UndeliveredErrors.LOGGER

        try {
            // On Android P and later, WebView data directories cannot be shared between processes.
            // Each non-main process therefore gets its process name as a directory suffix, which
            // has to be set before any WebView is created in it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = getCurrentProcessName()

                // 设置 WebView 数据目录后缀
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (Foreground.instance == null) {
            Foreground.instance = Foreground().also {
                registerActivityLifecycleCallbacks(it)
            }
        }
        val foreground = Foreground.instance
            ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
        // Adds this Application as a listener so onActivityResumed and onActivityPaused below
        // receive tracker events.
        foreground.listeners.add(this)

        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksForAd())
        // Compares process names so that background processes skip all SDK setup. Without an
        // accepted protocol, initSdks is left for a later caller.
        if (getCurrentProcessName() == packageName) {
            if (PrivacyCache.userClickProtocol) {
                initSdks {}
            }
        }
    }

    /**
     * The callback runs once the remote app config update in the first IO job completes, or at
     * once if that has already happened. businessInitDone becomes true only inside that update
     * callback, so only calls after that point return early.
     */
    fun initSdks(callback: () -> Unit) {
        if (businessInitDone) {
            callback()
            return
        }
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        // Restricts Bugly's upgrade dialog to the subclass's main activity.
        Beta.canShowUpgradeActs.add(getMainActivityClass())
        Bugly.init(this, getBuglyAppId(), false)

        ConfigManager.context = this
        ConfigManager.channel = AppEnv.getChannel()
        ConfigManager.host = getMediaHost()
        // A cached config, if any, is applied before the network update so that settings are
        // available right away.
        ConfigManager.loadCachedConfig()?.let { ConfigManager.config = it }
        // Every config update reapplies the tracking settings. track_event.enabled must equal 1 to
        // turn collection on.
        ConfigManager.listeners.add { config: AppConfig ->
            val enabled = config.track_event.enabled
            val percent = config.track_event.percent
            val exclude = config.track_event.exclude
            val interval = config.track_event.interval
            logDebug("__debug_track", "setConfig, report = $enabled, percent = $percent, exclude = $exclude")
            TrackCollect.enabled = enabled == 1
            TrackCollect.sampleRate = percent
            TrackCollect.excludeKeys = exclude
            // The interval is given in seconds: 60 becomes 60000 ms. Zero or negative values keep
            // the previous TrackReport interval.
            if (interval > 0) {
                TrackReport.interval = interval * 1000L
            }
        }

        //融合SDK
        AppGlobals.adDebug = false
        SdkEnv.debug = false
        GMMediationAdSdk.initialize(
            this,
            GMAdConfig.Builder().setAppId(getString(R.string.CSJ_APPID))
                .setAppName(packageName).setDebug(false).build()
        )
        val adChannel = AppEnv.getChannel()
        // Throws if no tracker exists, but onCreate always creates one before it can reach this
        // call.
        val adForeground = ForegroundTracker.instance
            ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
        adForeground.listeners.add(AdForegroundListener(this))
        // runCatching keeps a failing ad SDK from stopping the rest of initSdks. Integration
        // checking runs only when adDebug is true, and it is set false above.
        runCatching {
            val debug = AppGlobals.adDebug
            ATSDK.setNetworkLogDebug(debug)
            ATSDK.setChannel(adChannel)
            if (debug) {
                ATSDK.integrationChecking(this)
            }
            ATSDK.init(this, getString(R.string.TOPON_APPID), getString(R.string.TOPON_APPKEY))
        }
        runCatching {
            val debug = AppGlobals.adDebug
            GMMediationAdSdk.initialize(
                this,
                GMAdConfig.Builder().setAppId(getString(R.string.CSJ_APPID))
                    .setAppName(packageName).setDebug(debug).build()
            )
        }

        // Risk-check job. The header and anti_code value depend on it, and the callback only fires
        // after ConfigManager.updateAppConfig finishes at its end.
        ioScope.launch {
            AppEnv.encrypted = false
            ApiManager.getKv().encode("oaid", StatisticsManager.getOAID())

            val context: Context = this@BaseApplication
            // Each check is timed on its own and logged under "__debug_anti" so slow detectors can
            // be spotted. The total time is logged after codeToString.
            val checkStart = System.currentTimeMillis()
            val code = try {
                var start = System.currentTimeMillis()
                val riskCode = RiskDetector.check(context)
                Log.d("__debug_anti", "check, c1 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val locationCode = LocationChecker.checkMockLocation(context)
                Log.d("__debug_anti", "check, c2 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val environmentCode = EnvironmentDetector.Checker.check(context)
                Log.d("__debug_anti", "check, c3 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                // Each check yields 0 when clean or a nonzero code: here, 1004 if the device
                // reports no camera at all.
                val cameraCode = if (context.packageManager.hasSystemFeature("android.hardware.camera.any")) 0 else 1004
                Log.d("__debug_anti", "check, c4 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val sdkEnvCode = SdkEnv.checkEnvironment(context)
                Log.d("__debug_anti", "check, c5 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val extraCode = AppGlobals.virtualAppCode()
                Log.d("__debug_anti", "check, c6 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                // Any non-empty http.proxyHost system property counts, giving 1007.
                val proxyCode = if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))) 0 else 1007
                Log.d("__debug_anti", "check, c7 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                // Native stat reads that throw are scored 0, so a missing native library never
                // marks the device as risky.
                val xposedCode = try {
                    if (AntiLoader.getXposedStat() > 0) 1008 else 0
                } catch (t: Throwable) {
                    0
                }
                Log.d("__debug_anti", "check, c8 diff= \$${System.currentTimeMillis() - start}")
                // Android user id is uid / 100000. For example, uid 1010123 gives user 10, so the
                // code is 1009; a primary-user app with uid 10123 gives 0 unless the parent
                // directory is readable.
                start = System.currentTimeMillis()
                // 非主用户，或可读取数据目录的上级目录时记为风险
                val multiUserCode = if (Process.myUid() / 100000 != 0 ||
                    File("${context.applicationInfo.dataDir}${File.separator}..").canRead()
                ) 1009 else 0
                Log.d("__debug_anti", "check, c9 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                Log.d("__debug_anti", "check, c10 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val integrityCode = IntegrityChecker.check(context)
                Log.d("__debug_anti", "check, c11 diff= \$${System.currentTimeMillis() - start}")
                start = System.currentTimeMillis()
                val fridaCode = try {
                    if (AntiLoader.getFridaStat() > 0) 1017 else 0
                } catch (t: Throwable) {
                    0
                }
                Log.d("__debug_anti", "check, c12 diff= \$${System.currentTimeMillis() - start}")
                // Codes are passed in a fixed order of twelve slots, with the tenth always 0. A
                // code's position in the list identifies which check produced it.
                AntiSdkEx.codeToString(
                    listOf(
                        riskCode, locationCode, environmentCode, cameraCode, sdkEnvCode, extraCode,
                        proxyCode, xposedCode, multiUserCode, 0, integrityCode, fridaCode
                    )
                )
            } catch (t: Throwable) {
                // Any throw outside the guarded native reads discards all results, and the
                // fallback string is stored and sent instead.
                t.printStackTrace()
                ""
            }
            Log.d("__debug_anti", "check, diff = ${System.currentTimeMillis() - checkStart}, codeToString = $code")
            // Stored in MMKV and also set as ApiManager.extraHeader, so later API requests carry
            // the check result.
            ApiManager.getKv().encode("anti_code", code)
            ApiManager.extraHeader = code

            runCatching {
                // The second argument is true when the protocol has not been accepted.
                TrackHelper.initTrack(getMainActivityClass(), !PrivacyCache.userClickProtocol)
            }

            val subChannel = ApiManager.getKv().decodeString("market_code") ?: ""
            runCatching {
                // Market codes are cut to 128 characters: a 200-character code sends only its
                // first 128.
                ATSDK.setSubChannel(subChannel.take(128))
            }
            AntiSdk.contextHolder = ContextHolder(this@BaseApplication)
            AntiSdk.initAsync(this@BaseApplication)
            initRiskSdk(this@BaseApplication)
            // This is the only place businessInitDone is set, and it happens after the risk header
            // is ready, so the callback never runs before the header exists.
            ConfigManager.updateAppConfig {
                businessInitDone = true
                callback()
            }
        }

        // Statistics, push and WeChat job. It runs alongside the risk job with no ordering between
        // the two.
        ioScope.launch {
            UMConfigure.setLogEnabled(false)
            UMConfigure.init(
                StatisticsManager.context,
                StatisticsManager.umengKey,
                StatisticsManager.channel,
                UMConfigure.DEVICE_TYPE_PHONE, null
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            GsConfig.setDebugEnable(false)
            GsConfig.setInstallChannel(StatisticsManager.channel)
            GsManager.getInstance().init(StatisticsManager.context)

            //百度移动统计
            StatService.setAuthorizedState(
                StatisticsManager.context,
                true
            ) // 授权SDK采集设备信息
            StatService.setAppChannel(
                StatisticsManager.context,
                StatisticsManager.channel,
                true
            ) // 启用自定义渠道来源
            StatService.setDebugOn(false)
            UMConfigure.getOaid(StatisticsManager.context, OaidListener.instance)
            // A Getui client id saved earlier in the "global" preferences is forwarded to Baidu
            // statistics. If none is saved, the empty default is passed.
            val preferences = AppUtils.getSharedPreferences(StatisticsManager.context, "global")
            StatService.setPushId(
                StatisticsManager.context,
                MtjConfig.PushPlatform.GETUI,
                preferences.getString("getui_cid", "")
            )
            StatService.start(StatisticsManager.context)

            val application = StatisticsManager.context as? Application
            application?.registerActivityLifecycleCallbacks(StatisticsLifecycleCallbacks())
            ApiManager.getKv().encode("bdid", CuidUtil.getCUID(StatisticsManager.context))

            val context: Context = this@BaseApplication
            // registerPushActivity is reached by reflection and forced accessible. Any failure is
            // only printed, and push initialization continues.
            try {
                val method = PushManager::class.java.getDeclaredMethod(
                    "registerPushActivity",
                    Context::class.java,
                    Class::class.java
                )
                method.isAccessible = true
                method.invoke(
                    PushManager.getInstance(),
                    context.applicationContext,
                    GTActivity::class.java
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            PushManager.getInstance().initialize(context)
            PushManager.getInstance().setDebugLogger(context, EventForwarder.loggerInstance)
            PushCallbacks.notificationHandler = { _, _ -> }

            // The receiver holds the API and app id so it can handle the refresh broadcast named
            // in the filter.
            val wxAppId = getString(R.string.WX_APPID)
            val wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true)
            wxApi.registerApp(wxAppId)
            context.registerReceiver(
                WxRefreshReceiver(wxApi, wxAppId),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
            // The first call runs on the IO thread, and every later round runs on the main looper.
            schedulePing()
        }
        // Called as soon as both jobs are launched, not when they finish, so subclasses must not
        // assume the SDKs are ready here.
        onInitFinished()
    }

    open fun onInitFinished() {}

    /**
     * Each call posts exactly one follow-up, so a single call keeps one chain running every 30
     * minutes for the life of the process.
     */
    fun schedulePing() {
        // A ping is sent only if 30 minutes have passed since the last one. At t=0 the gap from 0
        // is huge, so it sends; a round at 30 minutes sends again.
        if (System.currentTimeMillis() - lastPingTime >= TimeUnit.MINUTES.toMillis(30)) {
            TrackHelper.trackEvent(TrackEventParam.ping())
            lastPingTime = System.currentTimeMillis()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ schedulePing() }, TimeUnit.MINUTES.toMillis(30))
    }


    /**
     * Computed once per process. Before Android P it falls back to
     * ActivityThread.currentProcessName by reflection, and to the package name if that throws.
     */
    private val _currentProcessName: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // 通过反射获取当前进程名
            runCatching {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val method = activityThreadClass.getDeclaredMethod("currentProcessName")
                method.invoke(null) as String
            }.getOrDefault(packageName)
        }
    }

    open fun getBuglyAppId(): String = baseUrl

    /**
     * Called through the ForegroundListener registered in onCreate. Each resume refreshes remote
     * config, but only after the protocol is accepted.
     */
    override fun onActivityResumed(activity: Activity) {
        if (PrivacyCache.userClickProtocol) {
            ConfigManager.updateAppConfig()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (PrivacyCache.userClickProtocol) {
            ConfigManager.updateAppConfig()
        }
    }

    /**
     * onCreate uses this both for the WebView suffix and the main-process check, and the lazy
     * backing field means the lookup happens only once.
     */
    fun getCurrentProcessName(): String = _currentProcessName
}
