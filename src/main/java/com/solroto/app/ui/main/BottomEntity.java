package com.solroto.app.ui.main;

import internal.Intrinsics;

import java.util.Objects;

/**
 * Holds no fields. toString prints the same text for every instance.
 */
public final class BottomEntity {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null and other types are never equal, and every other BottomEntity is.
        if (!(other instanceof BottomEntity)) return false;
        Objects.requireNonNull((BottomEntity) other);
        if (!Intrinsics.areEqual(null, null)) return false;
        if (!Intrinsics.areEqual(null, null)) return false;
        if (!Intrinsics.areEqual(null, null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 总是抛出 NullPointerException
        throw null;
    }

    @Override
    public String toString() {
        return "BottomEntity(" +
            "id=" + 0 + ", " +
            "drawable=" + 0 + ", " +
            "lottie=" + null + ", " +
            "title=" + null + ", " +
            "fragment=" + null + ", " +
            "selectDrawableRes=" + 0 + ')';
    }
}
