/*
 * Pages a ViewPager over (type, title) pairs. Each position gets a FishNewsSkillListFragment that
 * carries the pair's type under "type", and the pair's title becomes the tab title.
 */
package com.mc.fish_news.ui.skill

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** One FishNewsSkillListFragment per (type, title) page. */
class FishNewsVpAdapter(
    fm: FragmentManager,
    private val pages: List<Pair<Int, String>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = pages.size

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a page
     * keeps the type it was created with.
     */
    override fun getItem(position: Int): Fragment =
        FishNewsSkillListFragment().apply { arguments = bundleOf("type" to pages[position].first) }

    override fun getPageTitle(position: Int): CharSequence = pages[position].second
}
