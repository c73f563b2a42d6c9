/*
 * Wraps the TrackApi endpoints in suspend calls that never throw: each catches any Throwable,
 * prints it, and returns false or null. register saves the returned device fields in ApiManager.kv
 * and calls itself again after a failure. The batch and single-event calls only report whether the
 * server answered ok.
 */
package cn.solroto.api.track

import android.util.Log

import cn.solroto.api.ApiManager
import cn.solroto.api.HeaderInterceptor
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam

import kotlinx.coroutines.delay

object TrackApiClient {

    /**
     * The client is built on first use, so ApiManager.apiBaseUrl is read once and later changes to
     * it are not picked up.
     */
    val mApi by lazy {
        ApiManager.create(ApiManager.apiBaseUrl, TrackApi::class.java)
    }

    var retryCount = 0

    suspend fun register(): RegisterBean? {
        try {
            val res = mApi.register(HeaderInterceptor.buildHeaderBean())
            res.data?.let { data ->
                val bid = data.bucket_id ?: ""
                val udid = data.udid ?: ""
                val act = data.activation_time ?: ""

                ApiManager.kv.encode("deviceId", udid)
                ApiManager.kv.encode("bid", bid)
                ApiManager.kv.encode("activation_time", act)
                ApiManager.kv.encode("market_code", data.market_code)
                data.risk_level?.let { ApiManager.kv.encode("risk_level", it) }

                ApiManager.kv.encode(
                    ApiManager.getRegisteredKey(TrackRegister.skipRemoteCheck), true
                )
            }
            // Only a thrown call leads to a retry; a response with null data resets the counter
            // and returns null at once.
            retryCount = 0
            return res.data
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e("__debug_register", "register 6", e)
        }

        // retryCount is object-wide and reset on an answer or when the retries run out, so each
        // register gets at most three retries, 200 ms apart.
        return if (retryCount >= 3) {
            retryCount = 0
            null
        } else {
            delay(200L)
            retryCount = retryCount + 1
            register()
        }
    }

    suspend fun appBatch(list: List<AppBatchItem>): Boolean {
        return try {
            mApi.appBatch(list).data?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    suspend fun batchReport(list: List<TrackEventParam>): Boolean {
        val result = try {
            val res = mApi.batchReport(list)
            (if (res.code == 400001) {
                true
            } else {
                res.data?.ok == true
            }).also { delay(1000L) }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

        return result
    }

    suspend fun trackEvent(param: TrackEventParam): Boolean {
        return try {
            mApi.trackEvent(param).data?.ok ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

}
