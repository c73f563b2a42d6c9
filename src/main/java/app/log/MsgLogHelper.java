package app.log;

import android.view.View;

import com.anythink.basead.ui.PanelView;
import com.anythink.core.common.res.ResourceUtil;
import com.anythink.expressad.foundation.log.ExpressLog;
import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.igexin.core.base.util.logging.LogWriter;
import com.mbridge.msdk.setting.Setting;
import com.mbridge.msdk.setting.SettingManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.sdk.engine.text.TextFilter;
import com.vivo.push.util.PushLog;

import org.xmlpull.v1.XmlPullParser;

//　日志对象和消息对象的操作
public final class MsgLogHelper {
    /**
     * The id is resolved with the panel's context, but it is searched inside view, which need not
     * be the panel.
     */
    public static View findViewByResName(final PanelView panelView, final String s, final String str, final View view) {
        return view.findViewById(ResourceUtil.getResId(panelView.getContext(), s, str));
    }

    /**
     * This appends the parser's current element name. Outside a tag event getName gives null,
     * which appends "null".
     */
    public static String appendTagName(final XmlPullParser xmlPullParser, final StringBuilder sb) {
        sb.append(xmlPullParser.getName());
        return sb.toString();
    }

    /**
     * The hex is lowercase with no prefix or padding, and negatives are shown as two's complement.
     * For example, 255 gives "ff" and -1 gives "ffffffff".
     */
    public static String appendHex(final int n, final StringBuilder sb) {
        sb.append(Integer.toHexString(n));
        return sb.toString();
    }

    public static void appendTagAndText(final String s, final StringBuilder sb, final String str) {
        sb.append(TTLogUtil.getTagSecondLevel(s));
        sb.append(str);
    }

    /**
     * Only getMessage is logged. The exception type is lost.
     */
    public static void logException(final Exception ex, final StringBuilder sb, final String tag) {
        sb.append(ex.getMessage());
        PushLog.log(tag, sb.toString());
    }

    /**
     * The key is read from the SdkController singleton on each call, not from settingManager.
     */
    public static Setting fetchSettings(final SettingManager settingManager) {
        return settingManager.getSetting(SdkController.getInstance().getSettingKey());
    }

    public static String concatInt(final String str, final int i) {
        return str + i;
    }

    /**
     * toString keeps the class name along with the message, unlike the helpers that log only the
     * message.
     */
    public static void sendThrowable(final Throwable t, final StringBuilder sb, final LogWriter logWriter) {
        sb.append(t.toString());
        logWriter.write(sb.toString());
    }

    /**
     * The filtered text goes first, and the separator c follows it.
     */
    public static void appendSanitized(final String s, final StringBuilder sb, final char c) {
        sb.append(TextFilter.filter(s));
        sb.append(c);
    }

    /**
     * str comes first, then msg. A null msg becomes "null", and s is the tag.
     */
    public static void logDebugMsg(final String msg, final String str, final String s) {
        ExpressLog.d(s, str.concat(String.valueOf(msg)));
    }

    public static String appendThree(final StringBuilder sb, final String str, final String str2, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendException(final Exception ex, final StringBuilder sb) {
        sb.append(ex.toString());
        return sb.toString();
    }

    public static String appendIntChar(final StringBuilder sb, final int n, final char c) {
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThreeLong(final StringBuilder sb, final String str, final String str2, final Throwable t) {
        sb.append(str);
        sb.append(str2);
        sb.append(t.toString());
        return sb.toString();
    }

    public static StringBuilder newBuilder(final String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderOf3(final String str, final String str2, final String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * The chain helpers append to sb, copy all of sb into sb2, then return a new builder seeded
     * with the last string. For example, sb "a" with n 5 adds "a5" to sb2.
     */
    public static StringBuilder appendAndChain(final StringBuilder sb, final int n, final StringBuilder sb2, final String str) {
        sb.append(n);
        sb2.append(sb.toString());
        return new StringBuilder().append(str);
    }

    public static StringBuilder appendChain2(final StringBuilder sb, final String str, final StringBuilder sb2, final String str2) {
        sb.append(str);
        sb2.append(sb.toString());
        return new StringBuilder().append(str2);
    }

    /**
     * The target here is a StringBuffer, not a StringBuilder.
     */
    public static StringBuilder appendChainBuffer(final StringBuilder sb, final String str, final String str2, final StringBuffer sb2, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb2.append(sb.toString());
        return new StringBuilder(str3);
    }

    /**
     * This is the same as logDebugMsg, except that String.valueOf uses the throwable's toString.
     */
    public static void logThrowable(final Throwable msg, final String str, final String s) {
        ExpressLog.d(s, str.concat(String.valueOf(msg)));
    }
}
