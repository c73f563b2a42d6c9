/*
 * Calls IWXAPI.registerApp with a fixed app id on every broadcast it receives; the intent's action
 * and extras are not read.
 */
package wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Registers the app with WeChat again when WeChat asks its partner apps to refresh.
 */
class WxRefreshReceiver(private val api: IWXAPI, private val appId: String) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        api.registerApp(appId)
    }
}
