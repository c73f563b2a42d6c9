/*
 * Supplies one page per news channel to a view pager. Each page is a MadNewsBdFragment built from
 * a channel id in a fixed table and titled with that channel's label. The adapter also tracks
 * which page is currently primary. Building it from a Fragment uses that fragment's child manager
 * and switches on the auto-refresh flag passed to every page.
 */
package cn.ixravan.mad.bdnews.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.ixravan.mad.bdnews.fragment.MadNewsBdFragment

class NewsPagerAdapter : FragmentPagerAdapter {
    /**
     * Only the Fragment constructor sets this to true. getItem passes it to each page it creates.
     */
    private var autoRefresh = false

    /**
     * With this behavior, only the primary page is moved to the resumed state.
     */
    constructor(fragmentManager: FragmentManager) : super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager) {
        autoRefresh = true
    }

    companion object {
        /**
         * List order fixes page positions: position 0 is channel 1081, and getCount returns 11.
         * The ids are handed to MadNewsBdFragment unchanged.
         */
        private val channelList = listOf(
            1081 to "热讯",
            1022 to "推荐",
            1057 to "视频",
            1043 to "健康",
            1035 to "生活",
            1021 to "热点",
            1068 to "图集",
            1025 to "搞笑",
            1034 to "女人",
            1080 to "本地",
            1008 to "房产",
        )
    }

    override fun getCount(): Int = channelList.size

    override fun getItem(position: Int): Fragment = MadNewsBdFragment.instance(channelList[position].first, autoRefresh)

    override fun getPageTitle(position: Int): CharSequence {
        return channelList[position].second
    }

    var currentFragment: MadNewsBdFragment? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        super.setPrimaryItem(container, position, fragment)
        // The as? cast stores null when the primary object is not a MadNewsBdFragment, so readers
        // of currentFragment must handle null.
        currentFragment = fragment as? MadNewsBdFragment
    }

}
