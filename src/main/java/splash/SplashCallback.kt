/*
 * Splash outcomes: a shown ad carries its position id and AdInfo, an error its code and message.
 */
package splash

import app.model.AdInfo

/** Results of a splash request; [onComplete] comes once, when the splash is over either way. */
interface SplashCallback {
    fun onComplete()

    fun onAdShow(posId: String, adInfo: AdInfo)

    fun onAdError(posId: String, code: String, msg: String)
}
