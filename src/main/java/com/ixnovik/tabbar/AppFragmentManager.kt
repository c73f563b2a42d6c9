/*
 * Switches between tagged fragments in one container within a single transaction: every other tag
 * already added is hidden, and the target is shown or, when absent, created by creator and added.
 * Commits run immediately and tolerate state loss, so currentTag matches the fragment manager on
 * return.
 */
package com.ixnovik.tabbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows one fragment per tag in [containerId], hiding the others; fragments are made on first use. */
class AppFragmentManager(
    val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val creator: (String) -> Fragment
) {
    var currentTag: String? = null
        private set

    fun navigate(tag: String, allTags: List<String>) {
        val transaction = fragmentManager.beginTransaction()
        allTags.filter { it != tag }.forEach { other ->
            fragmentManager.findFragmentByTag(other)?.let { transaction.hide(it) }
        }
        val target = fragmentManager.findFragmentByTag(tag)
        if (target == null) {
            transaction.add(containerId, creator(tag), tag)
        } else {
            transaction.show(target)
        }
        transaction.commitNowAllowingStateLoss()
        currentTag = tag
    }

    fun removeFragment(tag: String) {
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        // Clears currentTag only when the removed fragment was the current one.
        if (currentTag == tag) currentTag = null
    }
}
