/*
 * Sends each nonzero result code at most once per calendar day as a "cheating" device track event,
 * and keeps the codes already sent in the "anti" shared preferences. It also supplies the oaid
 * from ApiManager's key-value store, returning an empty string when none is stored.
 */
package com.solroto.anti;

import android.content.SharedPreferences;

import utils.AppUtils;

import cn.solroto.api.ApiManager;
import cn.solroto.api.TrackHelper;
import cn.solroto.api.model.TrackEventParam;

import com.sdk.engine.IDParams;

import java.util.Calendar;
import java.util.Date;

public final class CheatReportParams implements IDParams {
    /**
     * Neither instance holds any state of its own, so both share the same stored record of
     * reported codes.
     */
    public static final CheatReportParams instance = new CheatReportParams();
    public static final CheatReportParams altInstance = new CheatReportParams();

    /**
     * Zero and negative codes are ignored, and nothing is sent or stored while
     * AntiSdk.contextHolder is null.
     */
    public void reportCheat(final int code) {
        if (code > 0) {
            if (!AntiSdk.reportStarted) {
                AntiSdk.reportStarted = true;
            }
            ContextHolder holder = AntiSdk.contextHolder;
            if (holder != null) {
                //上次报告的反作弊结果
                SharedPreferences preferences = AppUtils.getSharedPreferences(holder.context, "anti");
                String lastCodes = preferences.getString("cheatReportedCode", "");
                // When nothing has been reported yet this defaults to 0, a date in 1970, so the
                // first call never counts as the same day and starts from an empty list.
                long lastTime = preferences.getLong("cheatReportTime", 0L);
                long currentTime = System.currentTimeMillis();
                Calendar nowTime = Calendar.getInstance();
                nowTime.setTime(new Date(currentTime));
                Calendar lastTimeCal = Calendar.getInstance();
                lastTimeCal.setTime(new Date(lastTime));
                // Compares year, month and day in the default time zone: a last report at 23:59
                // and a call at 00:01 the next day are not the same day, so the list is cleared.
                boolean isTheSameDay = nowTime.get(Calendar.YEAR) == lastTimeCal
                        .get(Calendar.YEAR) &&
                        nowTime.get(Calendar.MONTH) == lastTimeCal.get(Calendar.MONTH) &&
                        nowTime.get(Calendar.DATE) == lastTimeCal.get(Calendar.DATE);

                // Reported codes are only remembered for the current day
                if (!isTheSameDay) {
                    lastCodes = "";
                    preferences.edit().putString("cheatReportedCode", lastCodes).apply();
                }

                // This is a substring test on the comma-joined list. With ",1002,1007" stored,
                // 1007 is skipped and 1004 is sent, leaving ",1002,1007,1004".
                if (!lastCodes.contains(code + "")) {
                    TrackHelper.INSTANCE.trackEvent(TrackEventParam.device("cheating", null,
                            code));
                    lastCodes += "," + code;
                    preferences.edit().putString("cheatReportedCode",
                            lastCodes).apply();
                    // The timestamp moves only when a new code is sent.
                    preferences.edit().putLong("cheatReportTime", System.currentTimeMillis()).apply();
                }
            }
        }
    }

    @Override
    public String getOaid() {
        String oaid = ApiManager.INSTANCE.getKv().decodeString("oaid");
        return oaid == null ? "" : oaid;
    }
}
