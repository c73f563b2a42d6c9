// Stand-in for Baidu mobile statistics (mobstat): keeps the events, page visits and settings it is given.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatService {
    /** One recorded call: kind ("event", "event_start", "event_end", "resume", "pause"), id, label, attributes. */
    public static final class Record {
        public final String kind;
        public final String id;
        public final String label;
        public final Map<String, String> attributes;

        Record(String kind, String id, String label, Map<String, String> attributes) {
            this.kind = kind;
            this.id = id;
            this.label = label;
            this.attributes = attributes;
        }
    }

    public static final List<Record> records = Collections.synchronizedList(new ArrayList<>());
    public static String oaid;
    public static String channel;
    public static String pushId;
    public static MtjConfig.PushPlatform pushPlatform;
    public static boolean authorized;
    public static boolean started;
    public static boolean debugOn;

    public static void onEvent(Context context, String eventId, String label) {
        records.add(new Record("event", eventId, label, null));
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        for (int i = 0; i < acc; i++) {
            records.add(new Record("event", eventId, label, attributes));
        }
    }

    public static void onEventStart(Context context, String eventId, String label) {
        records.add(new Record("event_start", eventId, label, null));
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        records.add(new Record("event_end", eventId, label, null));
    }

    public static void onResume(Context context) {
        records.add(new Record("resume", context.getClass().getName(), null, null));
    }

    public static void onPause(Context context) {
        records.add(new Record("pause", context.getClass().getName(), null, null));
    }

    public static void setOaid(Context context, String oaid) {
        StatService.oaid = oaid;
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
        StatService.authorized = authorized;
    }

    public static void setAppChannel(Context context, String channel, boolean withChannel) {
        StatService.channel = withChannel ? channel : null;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setPushId(Context context, MtjConfig.PushPlatform platform, String pushId) {
        StatService.pushPlatform = platform;
        StatService.pushId = pushId;
    }

    public static void start(Context context) {
        started = true;
    }
}
