package app.stats;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.solroto.statistics.StatisticsManager;

import com.anythink.expressad.foundation.log.ExpressLog;
import com.baidu.mobstat.StatService;
import com.kwad.sdk.core.log.KsLog;
import com.mbridge.msdk.foundation.tools.LogTool;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class OaidListener implements OnGetOaidListener {
	public static final OaidListener instance;


	/**
	 * If key equals key2, value2 replaces value and the map holds one entry.
	 */
	public static HashMap mapOfTwoPairs(final String key, final String value, final String key2, final String value2) {
		final HashMap hashMap = new HashMap();
		hashMap.put(key, value);
		hashMap.put(key2, value2);
		return hashMap;
	}

	/**
	 * This computes base + fraction * (end - start). For example, end 5, start 2, fraction 10 and base 1
	 * give 31.
	 */
	public static float lerpScaled(final float end, final float start, final float fraction, final float base) {
		return base + fraction * (end - start);
	}

	/**
	 * date is epoch milliseconds. The pattern and time zone come from simpleDateFormat, which must
	 * not be shared across threads without locking.
	 */
	public static String formatDate(final long date, final SimpleDateFormat simpleDateFormat) {
		return simpleDateFormat.format(new Date(date));
	}

	public static String appendExceptionLabel(final RecyclerView recyclerView, final StringBuilder sb) {
		sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
		return sb.toString();
	}

	/**
	 * The simple name appears twice. For example, String with " vs " and "" gives "String vs
	 * String".
	 */
	public static String appendSimpleNames(final Class clazz, final StringBuilder sb, final String str, final String str2) {
		sb.append(clazz.getSimpleName());
		sb.append(str);
		sb.append(clazz.getSimpleName());
		sb.append(str2);
		return sb.toString();
	}

	public static StringBuilder concatToBuilder(final String str, final String str2) {
		return new StringBuilder().append(str).append(str2);
	}

	public static StringBuilder concatLongToBuilder(final String str, final long i, final String str2) {
		return new StringBuilder().append(str).append(i).append(str2);
	}

	public static StringBuilder newBuilderFrom3(final String str, final String str2, final String str3) {
		return new StringBuilder(str).append(str2).append(str3);
	}

	public static StringBuilder appendAndBuffer(final StringBuilder sb, final String str, final String str2, final StringBuffer sb2, final String str3) {
		sb.append(str);
		sb.append(str2);
		sb2.append(sb.toString());
		return new StringBuilder().append(str3);
	}

	public static void logErrorInt(final int i, final String str, final String s) {
		ExpressLog.log(s, str.concat(String.valueOf(i)));
	}

	/**
	 * The ints are boxed. If keys repeat, the later put wins, so i4 outlasts i for the same key.
	 */
	public static void putFourEntries(final int i, final HashMap map, final String s, final int i2, final String s2, final int i3, final String s3, final int i4, final String s4) {
		map.put(s, i);
		map.put(s2, i2);
		map.put(s3, i3);
		map.put(s4, i4);
	}

	public static void logStat(final String str, final String str2, final String s) {
		KsLog.log(s, new StringBuilder(str).append(str2).toString());
	}

	public static void reportError(final Throwable t, final StringBuilder sb, final String tag) {
		sb.append(t.getMessage());
		LogTool.log(tag, sb.toString());
	}

	public static void logErrorThrowable(final String str, final Throwable t, final String s) {
		Log.e(s, str + t);
	}

	/**
	 * The full stack trace is appended, not just the message.
	 */
	public static void logStackTrace(final Throwable tr, final StringBuilder sb, final String str) {
		sb.append(Log.getStackTraceString(tr));
		TbsLog.i(str, sb.toString());
	}

	@Override
	public void onGetOaid(String oaid) {
		Context context = StatisticsManager.context;
		if (context == null) {
			// The throw null ends this branch even if throwUninitialized returns, so setOaid never
			// sees a null context.
			Intrinsics.throwUninitializedPropertyAccessException("context");
			throw null;
		}
		StatService.setOaid(context, oaid);
	}

	static {
		instance = new OaidListener();
	}
}
