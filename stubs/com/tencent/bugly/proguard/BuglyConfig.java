/* Stand-in for a Bugly configuration holder: only the members this app calls. */
package com.tencent.bugly.proguard;

import java.util.HashMap;
import java.util.Map;

public class BuglyConfig {
    final Map<String, Object> values = new HashMap<>();

    public void applyTo(Builder builder) {
        builder.values.putAll(values);
    }

    public static class Builder {
        final Map<String, Object> values = new HashMap<>();
    }
}
