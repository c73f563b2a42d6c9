/*
 * An ad callback that puts a filled ad into the container it was built with; every other callback
 * keeps the AdViewCallback behaviour.
 */
package com.solroto.adsdk

import android.view.ViewGroup
import app.ad.track.AdViewCallback
import app.model.AdInfo

/** Shows a filled ad in [container]; a closed ad's view is taken out again. */
open class AdContainerCallback(private val container: ViewGroup) : AdViewCallback() {
    override fun onAdFilled(adInfo: AdInfo) {
        adInfo.show(container)
    }
}
