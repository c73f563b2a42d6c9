/* Stand-in for the Baidu mobads SDK's remote config: a key-value table, empty until the SDK fills it. */
package com.baidu.mobads.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public Entry get(String key) {
        return new Entry(key, key == null ? null : values.get(key));
    }

    public static final class Entry {
        private final String key;
        private final Object value;

        Entry(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
