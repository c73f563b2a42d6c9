/*
 * Shows three list pages in a ViewPager with a tab strip and moves to the page named by a
 * tab-switch broadcast. onViewCreated sets up the adapter and tabs, registers the receiver, then
 * applies any index passed in the arguments. onDestroyView unregisters the receiver, so
 * registration follows the view's lifecycle. Both the broadcast and the arguments go through
 * switchTab, which waits until the view is resumed before it changes the page.
 */
package com.mc.fish_news.ui.skill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mc.fish_news.databinding.FishNewsFragmentSkillBinding
import com.solroto.base.base.pagerFragmentManager
import com.solroto.base.binding.BindingFragment

class FishNewsSkillFragment : BindingFragment<FishNewsFragmentSkillBinding>() {

    /**
     * This reads tab_skill_index from the same action the activity handles, for the skill tab only.
     * A missing extra selects page 0.
     */
    private inner class TabSwitchReceiver : BroadcastReceiver() {

        val filter = IntentFilter("action_switch_tab")

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.getStringExtra("tab_key") != "key_skill") return
                val index = intent.getIntExtra("tab_skill_index", 0)
                switchTab(index)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

    }

    private val mReceiver = TabSwitchReceiver()

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(mReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are given as pairs of a number and a title, in tab order.
        binding.vp.adapter = FishNewsVpAdapter(
            pagerFragmentManager(this),
            listOf(
                1 to "幼儿数数的方法",
                2 to "幼儿园速心算方法教学",
                3 to "教幼儿学算术"
            )
        )
        binding.tabLayout.setupWithViewPager(binding.vp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mReceiver, mReceiver.filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(mReceiver, mReceiver.filter)
        }
        // A switch that created this fragment arrived before the receiver above existed.
        arguments?.let { switchTab(it.getInt("tab_skill_index", 0)) }
    }

    fun switchTab(index: Int) {
        // launchWhenResumed suspends until the view lifecycle reaches RESUMED and is cancelled
        // when that lifecycle is destroyed, so a switch that arrives while paused takes effect on
        // return.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The index is not checked here, and ViewPager clamps out-of-range values to the first
            // or last page.
            binding.vp.setCurrentItem(index, true)
        }
    }

}
