package cn.solroto.api.model

data class RegisterBean(
    val udid: String?,
    val bucket_id: String?,
    val activation_time: String?,
    val market_code: String?,
    val risk_level: String?,
)

data class OkBean(val ok: Boolean?)

/** One installed app, as sent by the app batch report. */
data class AppBatchItem(
    val package_name: String,
    val app_name: String,
    val version_name: String?,
    val version_code: Long,
    val first_install_time: Long,
    val last_update_time: Long,
)
