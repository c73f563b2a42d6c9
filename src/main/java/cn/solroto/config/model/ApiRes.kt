/*
 * Response wrapper holding a nullable code and message around typed data.
 */
package cn.solroto.config.model

data class ApiRes<T>(
    val code: Int?,
    val data: T,
    val message: String?,
)
