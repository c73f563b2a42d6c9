/*
 * Hosts the main screen: a bottom tab bar and a pager whose pages both come from MainViewModel's
 * tab list, so tab position i always shows page i. onCreate builds the tabs and pager first, then
 * adds the method-channel handler and starts the interaction ad manager, then handles the launch
 * intent, then registers the tab-switch receiver. That order matters because processIntent and the
 * receiver both select tabs through navigationController, which exists only after initView.
 * onDestroy removes the handler and unregisters the receiver added during creation.
 */
package com.solroto.app.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.solroto.config.ConfigManager
import com.app.common.AppInteractionAdManager
import com.app.common.BaseApplication
import com.gyf.immersionbar.ImmersionBar
import com.mc.fish_news.ui.main.FishNewsTabRepo
import com.qq.e.comm.managers.GDTAdSdk
import com.solroto.adsdk.AppDialogClickListener
import com.solroto.app.databinding.ActivityMainBinding
import com.solroto.base.binding.BindingActivity
import com.solroto.methodchannel.MethodCall
import com.solroto.methodchannel.MethodChannel
import com.solroto.methodchannel.MethodResult
import com.tencent.mmkv.MMKV
import com.who.aiabc.create.R
import dialog.ExitDialog
import java.util.Objects
import me.majiajie.pagerbottomtabstrip.NavigationController
import tab.TabItemView
import util.KeyValueStore

class MainActivity : BindingActivity<ActivityMainBinding>() {

    private lateinit var adapter: MainTabAdapter
    /**
     * Assigned in initView; calling setSelect before then throws, which is why processIntent and
     * the receiver are set up after it.
     */
    private lateinit var navigationController: NavigationController
    private val viewModel: MainViewModel by viewModels()

    private val methodCallHandler: (MethodCall, (MethodResult) -> Unit) -> Unit = { call, resultCallback ->
        if (call.method == "switchHomeTab") {
        }
    }

    private lateinit var redDotTab: TabItemView

    /**
     * The home feed's binders ask for a tab with the action_switch_tab broadcast. The tabs follow
     * FishNewsTabRepo's order, so tab_key picks the tab at that key's position; a key no tab has
     * changes nothing.
     */
    private val tabSwitchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The repo tabs occupy the first positions of the bar, so a repo index is also a bar
            // index; for repo keys [a, b, c], tab_key "b" gives 1. The appended news tab has no
            // repo key and can't be reached this way.
            val index = FishNewsTabRepo.tabList.value.indexOfFirst { it.key == intent.getStringExtra("tab_key") }
            if (index >= 0) navigationController.setSelect(index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        processIntent(intent)
        val filter = IntentFilter("action_switch_tab")
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the two-argument
        // call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(tabSwitchReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(tabSwitchReceiver, filter)
        }
    }

    private fun initData() {
        // methodCallHandler is a val, so onDestroy removes the same lambda instance added here.
        MethodChannel.addMethodCallHandler(methodCallHandler)
        AppInteractionAdManager.start()
    }

    private fun initView() {
        val filterTabs = viewModel.defaultBottomTabs

        // One TabItemView is added per bottom tab, in list order, matching the adapter's page
        // order.
        binding.navTab.custom().apply {
            filterTabs.forEach {
                addItem(newItem(it.icon, it.checkedIcon, it.text))
            }
        }.build().also {
            navigationController = it
            adapter = MainTabAdapter(this, filterTabs)
            binding.viewPager.let { vp ->
                vp.adapter = adapter
                // Keeps up to four pages on each side of the current one alive off-screen.
                vp.offscreenPageLimit = 4
                // Swiping is off, so pages change only through the tab selection listener below.
                vp.isUserInputEnabled = false
            }

            it.addSimpleTabItemSelectedListener { index, old ->
                Objects.requireNonNull(filterTabs[index])
                // Passing false jumps straight to the page without a scroll animation.
                binding.viewPager.setCurrentItem(index, false)
            }
        }
        initRedDot()
    }

    private fun newItem(drawable: Int, checkedDrawable: Int, text: String?): TabItemView {
        val item = TabItemView(this)
        // The checked text color comes from the application context's resources.
        item.setTextCheckedColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.main_color))
        item.defaultDrawable = ContextCompat.getDrawable(item.context, drawable)
        item.checkedDrawable = ContextCompat.getDrawable(item.context, checkedDrawable)
        item.titleView.text = text
        return item
    }

    private fun initRedDot() {
        val items = viewModel.defaultBottomTabs

        items.forEach {
            Objects.requireNonNull(it)
        }
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(true, 0.2f)
            val params = immersionBar.barParams
            params.statusBarColor = 0
            params.navigationBarColor = 0
            immersionBar.navigationBarDarkIcon(true, 0.2f)
            immersionBar.fitsSystemWindows(false)
            immersionBar.init()
        }
    }

    override fun onBackPressed() {
        if (ConfigManager.config.switch.exit_wp_setting == 1) {
            val store = MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE)
            // Writes true only when the key is missing or false, so after this block the flag is
            // true whenever the config switch equals 1.
            if (!store.containsKey("exitWpChecked") || !store.decodeBool("exitWpChecked")) {
                MMKV.mmkvWithID(
                    "midas_config_store",
                    MMKV.MULTI_PROCESS_MODE
                ).encode("exitWpChecked", true)
            }
        }
        val text = getString(R.string.ad_app_back)
        // super.onBackPressed is never called, so this method itself never finishes the activity.
        if (!isFinishing) {
            val listener = AppDialogClickListener(this)
            val result = GDTAdSdk.getGDTAdManger()
                .showOpenOrInstallAppDialog(listener)
            // ExitDialog is shown only when the SDK call returns 0; any other result leaves the
            // SDK's own dialog as the response.
            if (result == 0) {
                ExitDialog(this, text).show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Stores the wall-clock time in milliseconds each time the screen resumes.
        KeyValueStore.putLong("lastMainShow", System.currentTimeMillis())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent ?: return
        processIntent(intent)
    }

    private fun processIntent(intent: Intent) {
        // startWater selects position 1, the second tab, both on first launch and when the
        // activity is reused through onNewIntent.
        if (intent.getBooleanExtra("startWater", false)) {
            navigationController.setSelect(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MethodChannel.removeMethodCallHandler(methodCallHandler)
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(tabSwitchReceiver)
    }
}
