package app.log;

import android.app.Activity;
import android.util.Log;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.anythink.expressad.foundation.log.ExpressLog;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.mbridge.msdk.foundation.tools.LogTool;
import com.mc.fish_news.ui.video.FishNewsVideoPlayActivity;
import com.tencent.bugly.proguard.BuglyConfig;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * There is one shared listener, created at class load. It holds no state and forwards every info
 * event.
 */
public final class PlayerInfoHandler implements IPlayer.OnInfoListener {
	public static final PlayerInfoHandler instance;


	/**
	 * A fresh builder receives config's values through applyTo.
	 */
	public static BuglyConfig.Builder newConfigBuilder(final BuglyConfig config) {
		final BuglyConfig.Builder builder = new BuglyConfig.Builder();
		config.applyTo(builder);
		return builder;
	}

	/**
	 * Ints are converted during concatenation. For example, ("w=", 640, ",h=", 360) gives
	 * "w=640,h=360".
	 */
	public static String concatTwoInts(final String s, final int i, final String s2, final int i2) {
		return s + i + s2 + i2;
	}

	public static String concatLong(final String str, final long i) {
		return str + i;
	}

	public static String concatLongText(final String str, final long i, final String str2) {
		return str + i + str2;
	}

	public static String concat5(final String str, final String str2, final String str3, final String str4, final String str5) {
		return str + str2 + str3 + str4 + str5;
	}

	public static String concat2(final String str, final String str2) {
		return new StringBuilder(str).append(str2).toString();
	}

	/**
	 * The boolean is appended as "true" or "false".
	 */
	public static String appendBoolean(final StringBuilder sb, final boolean b, final String str) {
		sb.append(b);
		sb.append(str);
		return sb.toString();
	}

	public static String appendIntText(final StringBuilder sb, final int n, final String str) {
		sb.append(n);
		sb.append(str);
		return sb.toString();
	}

	public static String appendCharText(final StringBuilder sb, final String str, final char c) {
		sb.append(str);
		sb.append(c);
		return sb.toString();
	}

	public static StringBuilder buildFiveParts(final String str, final int n, final String str2, final int n2, final String str3) {
		return new StringBuilder().append(str).append(n).append(str2).append(n2).append(str3);
	}

	public static StringBuilder appendAndChainBuffer(final StringBuilder sb, final int n, final String str, final StringBuffer sb2, final String str2) {
		sb.append(n);
		sb.append(str);
		sb2.append(sb.toString());
		return new StringBuilder().append(str2);
	}

	/**
	 * The match runs against the fully qualified class name, package included, not the simple
	 * name.
	 */
	public static boolean isActivityMatch(final Activity activity, final String prefix, final boolean ignoreCase, final int thisOffset) {
		return StringsKt.startsWith(activity.getClass().getName(), prefix, ignoreCase);
	}

	public static void logWarnInt(final String msg, final int i, final String str) {
		Log.w(str, msg + i);
	}

	/**
	 * The second-level tag of str comes before str2. The whole text is logged at error level under
	 * str3.
	 */
	public static void logErrorAppend(final String str, final StringBuilder sb, final String str2, final String str3) {
		sb.append(TTLogUtil.getTagSecondLevel(str));
		sb.append(str2);
		Logger.e(str3, sb.toString());
	}

	public static void logInfoInt(final String msg, final int i, final String str) {
		LogTool.log(str, msg + i);
	}

	public static void logMessage(final String msg, final String str, final String s) {
		ExpressLog.log(s, str.concat(String.valueOf(msg)));
	}

	/**
	 * A relative path resolves against the process working directory.
	 */
	public static boolean fileExists(final String path) {
		return new File(path).exists();
	}

	public static void appendMixed(final StringBuilder sb, final String str, final char c, final String str2) {
		sb.append(str);
		sb.append(c);
		sb.append(str2);
	}

	// 重写 onInfo
	@Override
	public void onInfo(final InfoBean infoBean) {
		// This delegates to a static method, so no activity instance is needed.
		FishNewsVideoPlayActivity.logPlayerInfo(infoBean);
	}

	static {
		instance = new PlayerInfoHandler();
	}
}
