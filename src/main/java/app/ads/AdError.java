/*
 * Value type for an ad failure: a code with a non-null message, compared, hashed and printed by
 * both fields.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdError {
    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        // A null msg throws here, so msg is never null afterwards.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdError)) {
            return false;
        }
        AdError error = (AdError) other;
        // Two errors are equal only when both code and msg match.
        return this.code == error.code && Intrinsics.areEqual(this.msg, error.msg);
    }

    /**
     * Example: code 2 with msg "x" gives 2 * 31 + 120 = 182.
     */
    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares; msg cannot be null because the
        // constructor checks it.
        return (this.code * 31) + this.msg.hashCode();
    }

    @Override
    public String toString() {
        // Example: AdError(-3, "timeout") prints AdError(code=-3, msg=timeout).
        return "AdError(code=" + this.code + ", msg=" + this.msg + ')';
    }
}
