/* Stand-in for the Pangle SDK's stack-trace formatter: only the member this app calls. */
package bytedance.sdk.core.util;

public final class StackTraceUtil {
    private StackTraceUtil() {
    }

    public static String format(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
