package cn.solroto.api.third

import android.util.Log
import cn.solroto.api.ApiManager
import cn.solroto.api.TrackHelper

internal suspend fun initThirdSdkTask() {
    try {
        // Runs only when no atid exists; a null token stores nothing and registers nothing.
        if (ApiManager.atid.isNullOrBlank()) {
            ThirdSdk.getRiskInfo(ThirdSdk, ThirdSdk.Scene.Register)?.let {
                TrackHelper.updateATID(it)
            }
        }
    } catch (t: Throwable) {
        Log.e("Hinnka", "RiskControlEngine", t)
    }
}
