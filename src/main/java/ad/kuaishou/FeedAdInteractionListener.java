/*
 * Forwards user interactions on a Kuaishou feed ad to the AdListener of its FeedAd, looking the
 * listener up at each event so that a later-set listener still receives them.
 */
package ad.kuaishou;

import app.ads.AdListener;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAd feedAd;

    public FeedAdInteractionListener(FeedAd feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onAdClicked() {
        AdListener adListener = this.feedAd.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdShow() {
        AdListener adListener = this.feedAd.getAdListener();
        if (adListener != null) {
            KsFeedAd ksFeedAd = this.feedAd.feedAd;
            // The eCPM comes from the first loaded ad, or 0.0 if none is stored.
            adListener.onShowEcpm(ksFeedAd != null ? ksFeedAd.getECPM() : 0.0d);
        }
    }

    @Override
    public void onDislikeClicked() {
        AdListener adListener = this.feedAd.getAdListener();
        if (adListener != null) {
            // A dislike is reported as a close.
            adListener.onAdClose();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
