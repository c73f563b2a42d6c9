/*
 * Builds a settings screen that opens the user agreement, privacy policy and feedback pages in
 * PrivacyWebViewActivity, shows the installed version name, and loads a native template ad into
 * adContainer. The system bars are made transparent and content draws under them, so the layout is
 * pushed down by manual top padding. That padding depends on the host: it adds 44dp when the
 * fragment sits inside PrivacySettingsActivity.
 */
package com.ixnovik.privacy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.ad.AppUtils

import com.gyf.immersionbar.ImmersionBar
import com.solroto.adsdk.AdContainerCallback
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider
import com.solroto.base.binding.BindingFragment
import com.who.aiabc.create.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding

import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.ixnovik.privacy.utils.ApplicationUtils

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {
    override fun initImmersionBar(bar: ImmersionBar?) {
        bar?.apply {
            // Status-bar font darkness comes from a boolean resource. Both bar colors are set to
            // 0, fully transparent, and fitsSystemWindows(false) lets content draw beneath them.
            val darkFont = requireContext().resources.getBoolean(R.bool.privacy_settings_status_bar_dark_font)
            statusBarDarkFont(darkFont, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
        }?.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: with a 72px status bar and dpToPx(44) giving 132px, the top padding is 204px in
        // PrivacySettingsActivity and 72px in any other host.
        val height = if (activity is PrivacySettingsActivity) {
            AppUtils.getStatusBarHeight(requireContext()) + AppUtils.dpToPx(44)
        } else {
            AppUtils.getStatusBarHeight(requireContext())
        }
        binding.ll.setPadding(AppUtils.dpToPx(10),  height, AppUtils.dpToPx(10), 0)
        binding.itemService.setThrottledClickListener {
            val url = requireContext().getString(R.string.USER)
            Intent(requireContext(),PrivacyWebViewActivity::class.java).apply {
                putExtra("title","用户协议")
                putExtra("url", url)
                requireContext().startActivity(this)
            }
        }
        binding.itemPrivacy.setThrottledClickListener {
            val url = requireContext().getString(R.string.PRIVACY)
            Intent(requireContext(),PrivacyWebViewActivity::class.java).apply {
                putExtra("title","隐私政策")
                putExtra("url", url)
                requireContext().startActivity(this)
            }
        }
        binding.itemFeedback.setThrottledClickListener {
            val url = requireContext().getString(R.string.FEEDBACK)
            Intent(requireContext(),PrivacyWebViewActivity::class.java).apply {
                putExtra("title","用户反馈")
                putExtra("url", url)
                requireContext().startActivity(this)
            }
        }
        // The !! throws if ApplicationUtils.application was never set, so it must be initialized
        // before this view is created.
        val appContext = ApplicationUtils.application!!
        val packageName = appContext.packageName
        // Any failure reading the package info, or a null versionName, leaves the version row
        // empty instead of crashing.
        val versionName: String = try {
            appContext.packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
        binding.itemVersion.setRightText(versionName)
        val container = binding.adContainer
        val adId = container.context.getString(R.string.ad_wifi_setting)
        // The ad id comes from a string resource, and results go to an AdContainerCallback
        // wrapping the container. A new load starts on every view creation.
        val madStrategyListener = AdContainerCallback(container)
        MadStrategyProvider.load(adId, AdType.NATIVE_TEMPLATE, madStrategyListener)
    }
}
