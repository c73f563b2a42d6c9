package cn.solroto.config.model

/**
 * Remote app config. Every field has a default, so a missing key (or no config at all) keeps
 * tracking on at the full rate, ads on, and the home interstitial and exit setting off.
 */
data class AppConfig(
    val track_event: TrackEvent = TrackEvent(),
    val home_insert_ad: HomeInsertAd = HomeInsertAd(),
    val isNewUser: Boolean = false,
    val switch: Switch = Switch(),
    val totalOpen: Boolean = true,
    val baidu_ad: BaiduAd = BaiduAd(),
) {
    /** enabled: 1 = on; percent: 0..100 of the device buckets; interval in seconds (0 = keep). */
    data class TrackEvent(
        val enabled: Int = 1,
        val percent: Int = 100,
        val exclude: List<String> = emptyList(),
        val interval: Int = 0,
    )

    /** Times in seconds; 0 turns the home interstitial off. */
    data class HomeInsertAd(
        val first_show: Int = 0,
        val show_limit: Int = 0,
        val show_interval: Int = 0,
    )

    data class Switch(val exit_wp_setting: Int = 0)

    /** info[0], when present, is the Baidu news app id. */
    data class BaiduAd(val info: List<String> = emptyList())
}
