// Stand-in for the Umeng analytics agent: keeps the events it is given, in order, for readers in the same process.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** One recorded event: its id and attributes (null when sent without). */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public static PageMode pageMode = PageMode.AUTO;

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(new Event(eventId, map));
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
