/*
 * Device registration result holding an access token and user identifiers, all nullable.
 */
package com.mc.fish_news.net

import androidx.annotation.Keep

@Keep
data class RegisterDeviceBean(
    val accessToken: String?,
    val hashId: String?,
    val isNew: Int?,
    val userId: Int?
)
