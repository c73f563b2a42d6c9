package app.util;

import app.ads.AdError;
import app.ads.AdListener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bytedance.sdk.core.util.StackTraceUtil;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.core.common.res.ResourceUtil;
import com.anythink.expressad.foundation.log.ExpressLog;
import com.baidu.mobads.sdk.internal.RemoteConfig;
import com.igexin.core.base.util.SdkInit;
import com.mbridge.msdk.foundation.tools.LogTool;
import com.umeng.commonsdk.debug.UMLogUtils;

//　广告SDK相关
public final class AdSdkHelper {
    /**
     * The id is looked up by resource name at runtime with the banner's own context, then searched
     * only inside that banner.
     */
    public static View findViewByName(final BannerAdView bannerAdView, final String s, final String s2) {
        return bannerAdView.findViewById(ResourceUtil.getResId(bannerAdView.getContext(), s, s2));
    }

    public static Bundle bundleWithInt(final String s, final int n) {
        final Bundle bundle = new Bundle();
        bundle.putInt(s, n);
        return bundle;
    }

    /**
     * This always reports a failure. The code and message are wrapped in an AdError and passed to
     * onAdFail.
     */
    public static void sendFailure(final int code, final String message, final AdListener adListener) {
        adListener.onAdFail(new AdError(code, message));
    }

    /**
     * The append helpers change the caller's builder and return all of its contents, so earlier
     * text stays. For example, a builder holding "t=" with 42L and "ms" gives "t=42ms".
     */
    public static String appendLong(final StringBuilder sb, final long v, final String str) {
        sb.append(v);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The message comes first, then str. The tag is the last argument.
     */
    public static void logInfo(final String msg, final String str, final String tag) {
        LogTool.log(tag, msg + str);
    }

    public static String appendUrl(final String s, final StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(s));
        return sb.toString();
    }

    public static String appendChars(final StringBuilder sb, final String str, final char c, final char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(c2);
        return sb.toString();
    }

    public static String appendTwo(final StringBuilder sb, final String str, final String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static void logWarn(final String msg, final String str, final String tag) {
        Log.w(tag, msg + str);
    }

    public static Object queryValue(final String key) {
        return RemoteConfig.getInstance().get(key).getValue();
    }

    /**
     * This returns nothing, unlike the helpers above. The caller reads the builder afterwards.
     */
    public static void appendFields4(final StringBuilder sb, final int n, final String str, final int n2, final String str2) {
        sb.append(n);
        sb.append(str);
        sb.append(n2);
        sb.append(str2);
    }

    /**
     * Only the message is appended, not the type or the trace. A null message appends "null".
     */
    public static void reportException(final Throwable t, final StringBuilder sb, final String tag) {
        sb.append(t.getMessage());
        ExpressLog.log(tag, sb.toString());
    }

    /**
     * The trace starts at the current thread, so frames for this helper and for getStackTrace come
     * before the caller's frame.
     */
    public static String getCallerStackTrace() {
        return StackTraceUtil.format(Thread.currentThread().getStackTrace());
    }

    public static String concat3(final String str, final String str2, final String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static void appendFields3(final StringBuilder sb, final int n, final String str, final String str2) {
        sb.append(n);
        sb.append(str);
        sb.append(str2);
    }

    public static String concatWithInt(final String str, final int i, final String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concat4(final String str, final String str2, final String str3, final String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * SdkInit.init runs before the empty builder is returned, so the init happens even if the
     * builder is ignored.
     */
    public static StringBuilder initAndCreateBuilder(final Context context) {
        SdkInit.init(context);
        return new StringBuilder();
    }
}
