/*
 * Formats a list of check results into one comma-separated report string.
 */
package com.solroto.anti;

import java.util.List;

public final class AntiSdkEx {
    private AntiSdkEx() {
    }

    /**
     * Joins the raised (non-zero) codes in their check order with ",", e.g. "1004,1009"; an empty
     * string when no check raised a code.
     */
    public static String codeToString(List<Integer> codes) {
        StringBuilder sb = new StringBuilder();
        for (Integer code : codes) {
            // Null entries are skipped along with zeros, so [0, 1004, null, 1009] gives
            // "1004,1009".
            if (code != null && code != 0) {
                // The comma goes only before codes after the first, so there is never a leading or
                // trailing separator.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(code);
            }
        }
        return sb.toString();
    }
}
