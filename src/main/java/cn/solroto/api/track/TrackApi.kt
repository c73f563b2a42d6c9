package cn.solroto.api.track

import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.OkBean
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.model.ApiRes
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApi {
    @POST("/api/device/register")
    suspend fun register(@Body header: Map<String, String>): ApiRes<RegisterBean?>

    @POST("/api/app/batch")
    suspend fun appBatch(@Body list: List<AppBatchItem>): ApiRes<OkBean?>

    @POST("/api/track/batch")
    suspend fun batchReport(@Body list: List<TrackEventParam>): ApiRes<OkBean?>

    @POST("/api/track/event")
    suspend fun trackEvent(@Body param: TrackEventParam): ApiRes<OkBean?>
}
