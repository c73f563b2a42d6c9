package cn.solroto.api.model

/**
 * One tracked event, sent as JSON with the fields category, action, opt_label, opt_value and
 * opt_extra.
 */
class TrackEventParam(
    event_category: String,
    event_key: String,
    event_sign: String?,
    duration: Long?,
    optExtra: OptExtra?,
) {
    val category: String = event_category
    val action: String = event_key
    val opt_label: String? = event_sign
    val opt_value: Long? = duration
    val opt_extra: OptExtra? = optExtra

    data class OptExtra(
        val opt_time: Long,
        val platform: Int? = null,
        val ecpm: Double? = null,
        val source_type: Int? = null,
        val ad_id: String? = null,
    )

    /** Matched against the config's exclude entries by substring. */
    fun excludeKey(): String = "${category}_$action"

    /** Key of the one-second throttle: repeats of the same event with the same label and ids. */
    fun cacheKey(): String = "${excludeKey()}_${opt_label}_${opt_value}_${opt_extra?.ad_id}"

    override fun toString(): String =
        "TrackEventParam(category=$category, action=$action, opt_label=$opt_label, opt_value=$opt_value, opt_extra=$opt_extra)"

    companion object {
        private fun now() = OptExtra(opt_time = System.currentTimeMillis())

        @JvmStatic
        fun appStart(page: String?) = TrackEventParam("app", "foreground", page, null, now())

        @JvmStatic
        fun appStop(page: String?, duration: Long) = TrackEventParam("app", "background", page, duration, now())

        @JvmStatic
        fun pageShow() = TrackEventParam("page", "show", "main", null, now())

        @JvmStatic
        fun ping() = TrackEventParam("app", "ping", null, null, now())

        @JvmStatic
        fun registerDevice(remoteChecked: Boolean) =
            TrackEventParam("device", "register", if (remoteChecked) "remote" else "local", null, now())

        /** [type] 1 = user agreement, 2 = privacy policy. */
        @JvmStatic
        fun h5(type: Int) = TrackEventParam("h5", "scroll", type.toString(), null, now())

        @JvmStatic
        fun ad(action: String, adKey: String?, platform: Int?, ecpm: Double?, sourceType: Int?, adId: String?) =
            TrackEventParam(
                "ad", action, adKey, null,
                OptExtra(System.currentTimeMillis(), platform, ecpm, sourceType, adId)
            )

        @JvmStatic
        fun device(action: String, label: String?, value: Int?) =
            TrackEventParam("device", action, label, value?.toLong(), now())
    }
}
