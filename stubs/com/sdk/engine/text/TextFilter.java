/* Stand-in for the risk SDK's text filter: only the member this app calls. */
package com.sdk.engine.text;

public final class TextFilter {
    private TextFilter() {
    }

    /** Drops control characters, so the text is safe for a single log line. */
    public static String filter(String text) {
        return text == null ? "" : text.replaceAll("\\p{Cntrl}", "");
    }
}
