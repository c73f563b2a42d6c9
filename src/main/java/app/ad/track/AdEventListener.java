/*
 * Turns ad SDK callbacks for one AdInfo into logging, statistics, tracking and AdViewCallback
 * calls. Fill (onAdLoaded or onExpressViewReady) sets the showing flag and reports the fill.
 * Exposure, click, close and reward clear the flag. Exposure and click also send a statistics
 * event and a tracking event. The AdInfo is changed in place, so anyone holding it sees ecpm,
 * rewarded, adShown and adView update.
 */
package app.ad.track;

import app.ads.AdError;
import app.ads.AdListener;
import app.common.ParameterChecks;
import app.log.DoKitLogger;
import app.log.MsgLogHelper;
import app.model.AdInfo;
import app.retrofit.EcpmFormatter;

import android.view.View;

import cn.solroto.api.TrackHelper;
import cn.solroto.api.model.TrackEventParam;
import cn.solroto.statistics.StatisticsManager;

import com.solroto.adsdk.provider.MadStrategyProvider;
import com.tencent.mmkv.MMKV;

public class AdEventListener implements AdListener {
    public final AdInfo adInfo;
    public final AdViewCallback callback;

    public AdEventListener(AdInfo adInfo, AdViewCallback adCallback) {
        this.adInfo = adInfo;
        this.callback = adCallback;
    }

    // 广告领取奖励
    @Override
    public void onAdVideoFinish() {
        DoKitLogger.log(MsgLogHelper.newBuilder("\u5e7f\u544a\u83b7\u5f97\u5956\u52b1/").append(adInfo.adKey).append('/').append(MadStrategyProvider.INSTANCE.getPlatform()).toString());
        // 记录奖励时间并增加奖励次数
        ParameterChecks.encodeLong("lastRewardedTime", System.currentTimeMillis());
        // Reads rewardCount from the midas_config_store MMKV instance with 0 as the default and
        // writes that plus one, so the first reward stores 1 and a stored 4 becomes 5.
        ParameterChecks.encodeLong("rewardCount", MMKV.mmkvWithID("midas_config_store", 2).decodeLong("rewardCount", 0L) + 1L);
        // 标记为获得奖励
        adInfo.rewarded = true;
        // 标记为没有展示
        adInfo.setShowing(false);
    }

    // 广告再看一次
    @Override
    public void onAdComplete() {
        DoKitLogger.log(MsgLogHelper.newBuilder("\u5e7f\u544a\u518d\u770b\u4e00\u6b21/").append(adInfo.adKey).append('/').append(MadStrategyProvider.INSTANCE.getPlatform()).toString());
        adInfo.adShown = true;
    }

    // 广告cpm
    @Override
    public void onShowEcpm(double cpm) {
        // Stored first because the tracking event below reads the value back from adInfo.ecpm.
        adInfo.ecpm = cpm;
        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;

        // 统计事件
        String name = realKey + "_request_exposure";
        // The event name is the ad key plus a suffix, e.g. key splash_home gives
        // splash_home_request_exposure.
        StatisticsManager.INSTANCE.umengEvent(name);

        // 打点数据
        TrackEventParam params = TrackEventParam.ad(
                "exposure",
                realKey,
                this.adInfo.getAdPlatform(),
                this.adInfo.ecpm,
                this.adInfo.sourceType.ordinal(),
                adId);
        TrackHelper.INSTANCE.trackEvent(params);
        // 标记为没有展示
        adInfo.setShowing(false);
        // 回调展示
        callback.onAdExposed(adInfo);
        DoKitLogger.log("\u5e7f\u544a\u5c55\u793a/" + adInfo.adKey);
    }

    // 广告请求失败
    @Override
    public void onAdFail(AdError adError) {
        int code = adError.code;
        String msg = adError.msg;
        DoKitLogger.log(MsgLogHelper.newBuilder("\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25/").append(adInfo.adKey).append('/').append(code).append('/').append(msg).toString());
        EcpmFormatter.report404(adInfo.adId, adInfo.adKey, String.valueOf(code), msg);
        // The callback receives the code as a string, e.g. 4001 becomes "4001", the same form
        // passed to report404.
        callback.onRequestFailed(String.valueOf(code), msg);
    }

    // 广告关闭
    @Override
    public void onAdClose() {
        // 标记为没有展示
        adInfo.setShowing(false);
        // 移除广告视图
        callback.removeAdView(adInfo);
        DoKitLogger.log("\u5e7f\u544a\u5173\u95ed/" + adInfo.adKey);
    }

    // 广告外部点击
    @Override
    public void onAdClick() {
        int platform = this.adInfo.getAdPlatform();
        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;

        // 统计事件
        String name = realKey + "_click";
        StatisticsManager.INSTANCE.umengEvent(name);

        // 打点数据
        TrackEventParam params = TrackEventParam.ad("click", realKey, platform, null, null, adId);
        TrackHelper.INSTANCE.trackEvent(params);

        // 日志记录
        DoKitLogger.log("\u5e7f\u544a\u70b9\u51fb/" + adInfo.adKey + "/" + MadStrategyProvider.INSTANCE.getPlatform());
        // 标记为没有展示
        adInfo.setShowing(false);

        callback.onAdClicked(adInfo);
    }

    // 广告准备就绪
    @Override
    public void onExpressViewReady(View view) {
        adInfo.setShowing(true);
        // Keeping the express view lets onAdClose later detach it through removeAdView; onAdLoaded
        // never sets adView.
        adInfo.adView = view;
        DoKitLogger.log(MsgLogHelper.newBuilder("\u5e7f\u544a\u586b\u5145/").append(adInfo.adKey).toString());
        EcpmFormatter.reportFill(adInfo.adId, adInfo.adKey, adInfo.getAdPlatform());
        callback.onAdFilled(adInfo);
    }

    @Override
    public void onAdLoaded() {
        // 广告准备就绪
        adInfo.setShowing(true);
        DoKitLogger.log("\u5e7f\u544a\u586b\u5145/" + adInfo.adKey);
        EcpmFormatter.reportFill(adInfo.adId, adInfo.adKey, adInfo.getAdPlatform());
        callback.onAdFilled(adInfo);
    }
}
