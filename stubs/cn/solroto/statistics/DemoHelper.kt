// Stand-in for the MSA (OAID) SDK helper: the host has no OAID provider, so it reports null at once.
package cn.solroto.statistics

import android.content.Context

class DemoHelper(private val callback: OaidCallback) {

    interface OaidCallback {
        fun onOaid(oaid: String?)
    }

    fun getDeviceIds(context: Context) {
        callback.onOaid(null)
    }
}
