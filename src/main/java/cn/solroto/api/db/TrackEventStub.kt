package cn.solroto.api.db

/** A collected event waiting for upload; [opt_extra] holds the Gson JSON of its OptExtra. */
data class TrackEventStub(
    val id: Long = 0,
    val category: String,
    val action: String,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: String?,
    val time: Long = System.currentTimeMillis(),
)
