/*
 * Holds a risk result: integer tags (empty by default), a required score and a nullable risk
 * level.
 */
package cn.solroto.api.third

import androidx.annotation.Keep

@Keep
data class ATDetail(
        val tags: List<Int> = emptyList(),
        val score: Int,
        val risk_level: String?
)
