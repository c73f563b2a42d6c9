/*
 * Generic response wrapper; requestWithLogin checks code for auth retries and returns data.
 */
package com.mc.fish_news.net

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Res<out T>(
    val data: T,
    val code: Int?,
) : Serializable {
}
