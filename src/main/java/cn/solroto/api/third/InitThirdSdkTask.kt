package cn.solroto.api.third

import android.util.Log
import cn.solroto.api.ApiManager

internal suspend fun initThirdSdkTask() {
    try {
        // Runs only when no atid exists; a null token stores nothing.
        if (ApiManager.atid.isNullOrBlank()) {
            ThirdSdk.getRiskInfo(ThirdSdk, ThirdSdk.Scene.Register)?.let {
                ApiManager.kv.encode("atid", it)
            }
        }
    } catch (t: Throwable) {
        Log.e("Hinnka", "RiskControlEngine", t)
    }
}
