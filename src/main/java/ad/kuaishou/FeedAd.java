/*
 * Loads one Kuaishou feed ad through KsAdSDK and passes the outcome to the AdListener held by
 * AdBase. The constructor initializes the SDK with the app id before any load can run. loadAd
 * parses the stored code id as a numeric scene and requests one feed ad. It keeps the first result
 * in feedAd and hands that ad's view to onExpressViewReady. Parse failures, empty results and SDK
 * errors are each reported to the listener with a code and a message, and
 * FeedAdInteractionListener later reads feedAd to report show events.
 */
package ad.kuaishou;

import app.ads.AdBase;
import app.ads.AdListener;
import app.ads.AdError;
import app.util.AdSdkHelper;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ksinit.SdkInitializer;

public final class FeedAd extends AdBase {
    /**
     * Starts at 28 and can be replaced through setAdSourcePlatform.
     */
    public int adSourcePlatform;

    public final Context context;

    public final String sceneCode;

    /**
     * Holds the first loaded ad and stays null until a load succeeds; FeedAdInteractionListener
     * reads it for the eCPM on show.
     */
    public KsFeedAd feedAd;

    public FeedAd(Context context, String appId, String codeId) {
        this.context = context;
        this.sceneCode = codeId;
        this.adSourcePlatform = 28;
        // Initialization runs here so the SDK is set up before loadAd asks KsAdSDK for a load
        // manager.
        SdkInitializer.initialize(context, appId);
    }

    @Override
    public int getAdSourcePlatform() {
        return this.adSourcePlatform;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void loadAd() {
        long sceneCode;
        try {
            // The code id must be a decimal long; a value such as "abc" throws, is reported as
            // code -1 with the exception message (empty if it has none), and the load stops.
            sceneCode = Long.parseLong(this.sceneCode);
        } catch (Exception e) {
            e.printStackTrace();
            AdListener adListener = getAdListener();
            if (adListener != null) {
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                adListener.onAdFail(new AdError(-1, message));
            }
            return;
        }
        KsScene scene = new KsScene.Builder(sceneCode).build();
        // Only one ad is requested, though the callback still handles a list.
        scene.setAdNum(1);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // When the SDK returns no load manager, the request ends without any listener callback.
        if (loadManager != null) {
            loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onFeedAdLoad(List<KsFeedAd> adList) {
                    // A null or empty list counts as a failure with code -1.
                    if (adList == null || adList.isEmpty()) {
                        AdListener adListener = FeedAd.this.getAdListener();
                        if (adListener != null) {
                            AdSdkHelper.sendFailure(-1, "no ad", adListener);
                        }
                        return;
                    }
                    for (KsFeedAd ad : adList) {
                        // Every returned ad gets an interaction listener bound to this FeedAd, so
                        // show, click and dislike events reach its AdListener.
                        ad.setAdInteractionListener(new FeedAdInteractionListener(FeedAd.this));
                    }
                    FeedAd.this.feedAd = adList.get(0);
                    // Views are built for every ad, but only the first is passed on, and a null
                    // first view produces no callback.
                    List<View> viewList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adList, 10));
                    for (KsFeedAd ksFeedAd : adList) {
                        View feedView = ksFeedAd.getFeedView(FeedAd.this.getContext());
                        viewList.add(feedView);
                    }
                    View view = viewList.get(0);
                    if (view != null) {
                        AdListener adListener = FeedAd.this.getAdListener();
                        if (adListener != null) {
                            adListener.onExpressViewReady(view);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // request failed
                    AdListener adListener = FeedAd.this.getAdListener();
                    if (adListener != null) {
                        AdSdkHelper.sendFailure(code, msg, adListener);
                    }
                }
            });
        }
    }

    @Override
    public void setAdSourcePlatform(int platform) {
        this.adSourcePlatform = platform;
    }

    @Override
    public void destroy() {
    }

}
