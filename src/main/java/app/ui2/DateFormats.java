/*
 * Shared static formats for hour-and-minute times, one 24-hour and one 12-hour. Each uses the
 * default locale as it was when the class loaded, so later locale changes do not reach them.
 * SimpleDateFormat keeps internal state, so these shared instances should not be used from several
 * threads at once.
 */
package app.ui2;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * DateFormats 各种日期格式的定义
 */
public class DateFormats {

    static {
        // 以下格式创建后未被保存
        new SimpleDateFormat("HH", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日 HH", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    }

    /**
     * 小时分钟
     */
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * 小时分钟12小时制
     */
    public static SimpleDateFormat hour12MinuteFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());

}
