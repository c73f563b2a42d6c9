package com.app.common

import app.ad.track.AdViewCallback
import app.model.AdInfo
import app.ui2.ActionUtils

/** Shows the filled home interstitial, counts the show and plans the next one. */
class InteractionAdCallback : AdViewCallback() {
    override fun onAdFilled(adInfo: AdInfo) {
        val activity = ActionUtils.getForegroundActivity()
        if (activity != null) adInfo.adapter?.show(activity) else adInfo.adapter?.show()
        AppInteractionAdManager.recordShow()
        AppInteractionAdManager.scheduleNextShow()
    }

    override fun onRequestFailed(key: String, msg: String) {
        AppInteractionAdManager.scheduleNextShow()
    }
}
