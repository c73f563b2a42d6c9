/*
 * Tabs expose only a tag; no other member is required.
 */
package com.ixnovik.tabbar

/** One tab of a [TabBar]; [tag] names both the tab and its fragment. */
interface TabItem {
    val tag: String
}
