/*
 * Callbacks an ad reports to the app: click, close, completion, failure, load, video end, a ready
 * view and the shown eCPM.
 */
package app.ads;

import android.view.View;

public interface AdListener {

    void onAdClick();

    void onAdClose();

    void onAdComplete();

    void onAdFail(AdError error);

    void onAdLoaded();

    void onAdVideoFinish();

    void onExpressViewReady(View adView);

    void onShowEcpm(double ecpm);
}
