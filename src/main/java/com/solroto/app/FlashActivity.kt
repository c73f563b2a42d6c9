/*
 * Without stored consent, a first consent dialog opens. Refusing it opens a second dialog, and
 * refusing that one finishes the activity. Agreeing in either dialog stores
 * PrivacyCache.userClickProtocol, so later starts go straight to SDK start-up. The SDK init
 * callback leads to the splash ad, and the splash callback's onComplete leads to the main
 * activity. The dialogs hold their callbacks as plain properties, which is why they are bound
 * again whenever the activity is re-created.
 */
package com.solroto.app

import android.content.Intent
import android.os.Bundle
import app.model.AdInfo
import com.app.common.BaseApplication
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.SecondDialogFragment
import com.ixnovik.privacy.utils.PrivacyCache
import com.solroto.adsdk.provider.TwoSplashProxy
import com.solroto.app.databinding.ActivityFlashBinding
import com.solroto.base.binding.BindingActivity
import com.who.aiabc.create.R
import splash.SplashCallback

/**
 * The launcher: asks for consent on a first start, then starts the SDKs, shows the splash ad and
 * opens the main screen.
 */
class FlashActivity : BindingActivity<ActivityFlashBinding>() {

    /**
     * Set by the first startMain, so a repeated onComplete cannot open the main screen twice.
     */
    private var mainStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PrivacyCache.userClickProtocol) {
            startSdks()
            return
        }
        // A re-created activity finds its dialog again and gives it back its callbacks.
        val first = supportFragmentManager.findFragmentByTag(TAG_FIRST) as? FirstDialogFragment
        val second = supportFragmentManager.findFragmentByTag(TAG_SECOND) as? SecondDialogFragment
        when {
            first != null -> bindFirst(first)
            second != null -> bindSecond(second)
            // A re-created activity whose dialog is already gone shows nothing more. Only a fresh
            // start opens the first dialog.
            savedInstanceState == null -> showFirst()
        }
    }

    /**
     * The string is resolved here, so the dialog receives the text under "contentMsg" rather than
     * a resource id.
     */
    private fun contentArgs(text: Int) = Bundle().apply { putString("contentMsg", getString(text)) }

    private fun showFirst() {
        val dialog = FirstDialogFragment()
        dialog.arguments = contentArgs(R.string.privacy_content)
        bindFirst(dialog)
        dialog.show(supportFragmentManager, TAG_FIRST)
    }

    private fun bindFirst(dialog: FirstDialogFragment) {
        dialog.mOnAgree = ::agree
        dialog.mOnDisagree = ::showSecond
    }

    private fun showSecond() {
        val dialog = SecondDialogFragment()
        dialog.arguments = contentArgs(R.string.privacy_sorry)
        bindSecond(dialog)
        dialog.show(supportFragmentManager, TAG_SECOND)
    }

    private fun bindSecond(dialog: SecondDialogFragment) {
        dialog.mOnAgree = ::agree
        dialog.mOnDisagree = ::finish
    }

    private fun agree() {
        PrivacyCache.userClickProtocol = true
        startSdks()
    }

    private fun startSdks() {
        (application as BaseApplication).initSdks {
            // showSplash reads views, so it is posted to the main thread. runOnUiThread runs it at
            // once when the call is already on that thread.
            runOnUiThread { showSplash() }
        }
    }

    private fun showSplash() {
        // The user may have left while the SDKs were starting. In that case there is no splash,
        // and so no main screen either.
        if (isFinishing) return
        TwoSplashProxy(getString(R.string.ad_splash_first), getString(R.string.ad_splash_second), binding.adContainer,
            object : SplashCallback {
                override fun onComplete() = startMain()
                override fun onAdShow(posId: String, adInfo: AdInfo) {}
                override fun onAdError(posId: String, code: String, msg: String) {}
            }).loadAd()
    }

    private fun startMain() {
        if (mainStarted || isFinishing) return
        mainStarted = true
        startActivity(Intent(this, (application as BaseApplication).getMainActivityClass()))
        // Finishing removes the launcher from the back stack, so pressing back on the main screen
        // does not come back here.
        finish()
    }

    private companion object {
        const val TAG_FIRST = "privacy_first"
        const val TAG_SECOND = "privacy_second"
    }
}
