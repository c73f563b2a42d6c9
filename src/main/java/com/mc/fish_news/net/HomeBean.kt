/*
 * Response payload grouping content items into nullable lists: carousel, books, videos, four
 * seasons and bait.
 */
package com.mc.fish_news.net

import androidx.annotation.Keep

@Keep
data class HomeBean(
    val carouselList: List<MetaBean>?,
    val bookList: List<MetaBean>?,
    val videoList: List<MetaBean>?,
    val springList: List<MetaBean>?,
    val summerList: List<MetaBean>?,
    val autumnList: List<MetaBean>?,
    val winterList: List<MetaBean>?,
    val baitList: List<MetaBean>?
)
