/*
 * Starts the device security SDK with its app key from resources and hands RiskInitializer a scope
 * on the IO dispatcher. launchTokenStep is the next step, run on the scope it is given. It stores
 * the SDK's session token in the "anti" preferences and then runs the third-party SDK task.
 */
package com.solroto.anti.internal

import android.content.Context
import cn.solroto.api.third.initThirdSdkTask
import com.who.aiabc.create.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.security.device.api.SecurityDevice
import utils.AppUtils

fun initRiskSdk(context: Context) {
    SecurityDevice.getInstance().init(
        context,
        context.getString(R.string.RISK_APPKEY),
        RiskInitializer(CoroutineScope(Dispatchers.IO), context)
    )
}

/**
 * The token step once the device SDK is ready: keeps its session token in the "anti" preferences,
 * then fetches the ATID token.
 */
fun launchTokenStep(scope: CoroutineScope, context: Context, token: String?): Job = scope.launch {
    // apply writes to disk in the background; a null token removes the key, as SharedPreferences
    // treats a null string value as a removal.
    AppUtils.getSharedPreferences(context, "anti").edit().putString("security_session", token).apply()
    // apply updates the in-memory preferences at once, so a read of security_session inside this
    // task already sees the new token.
    initThirdSdkTask()
}
