/*
 * Maps entry names to Entry objects; entryMap is null until it is assigned.
 */
package app.config;

import java.util.Map;

/** Named entries of the SDK config, each with its address. */
public class UrlEntryConfig {
    public Map<String, Entry> entryMap;

    public static class Entry {
        public String url;
    }
}
