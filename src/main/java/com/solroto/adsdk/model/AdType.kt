/*
 * The ordinals follow declaration order, for example SPLASH 0 and BANNER 4, so inserting or
 * reordering constants shifts them.
 */
package com.solroto.adsdk.model

/** Ad kinds a slot can request; the ordinal is sent as the tracked source type. */
enum class AdType {
    SPLASH, NATIVE_FULL_SCREEN, INTERACTION, REWARD_VIDEO, BANNER, NATIVE_DRAW, NATIVE_TEMPLATE, SELF_RENDER
}
