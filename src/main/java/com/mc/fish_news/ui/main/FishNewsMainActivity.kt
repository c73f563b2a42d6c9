/*
 * Hosts the tab bar and switches tabs when a broadcast with action "action_switch_tab" arrives.
 * onCreate registers the bar with a factory that finds the tab by key in FishNewsTabRepo, shows
 * the list with the first tab selected, then registers the receiver. onDestroy unregisters it. The
 * receiver stores the requested skill page in pendingSkillIndex before asking the bar to switch,
 * so a skill fragment that the factory creates during that switch gets the index as an argument.
 */
package com.mc.fish_news.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.mc.fish_news.databinding.FishNewsActivityMainBinding
import com.solroto.base.base.activityFragmentManager
import com.solroto.base.binding.BindingActivity
import com.who.aiabc.create.R

class FishNewsMainActivity : BindingActivity<FishNewsActivityMainBinding>() {

    private inner class TabSwitchReceiver : BroadcastReceiver() {

        val filter = IntentFilter("action_switch_tab")

        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A missing tab_key becomes an empty string, which matches no key in
                // FishNewsTabRepo.
                val key = intent.getStringExtra("tab_key").orEmpty()
                // This must be set before prepareSwitch, because the factory reads it if the
                // switch creates the skill fragment.
                pendingSkillIndex = intent.getIntExtra("tab_skill_index", 0)
                binding.tabBar.prepareSwitch(key)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

    }

    private val mReceiver = TabSwitchReceiver()

    /**
     * The skill page asked for by the last switch. A skill fragment created by that switch gets it
     * as an argument, since its own receiver is not registered yet.
     */
    private var pendingSkillIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tabBar.register(
            activityFragmentManager(this),
            R.id.container,
            ::FishNewsTabHolder,
            { key ->
                val data = FishNewsTabRepo.tabList.value.firstOrNull { it.key == key }
                data ?: throw IllegalArgumentException("Create fragment failed by unSupported key = $key")
                // Builds the fragment through its class's no-argument constructor.
                data.fragmentClass.newInstance().apply {
                    if (key == "key_skill") arguments = bundleOf("tab_skill_index" to pendingSkillIndex)
                }
            }
        )
        val tabs = FishNewsTabRepo.tabList
        binding.tabBar.setTabList(tabs.value, true, tabs.value[0].key)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered not exported, so other apps cannot
            // deliver broadcasts to it.
            registerReceiver(mReceiver, mReceiver.filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, mReceiver.filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
    }

}
