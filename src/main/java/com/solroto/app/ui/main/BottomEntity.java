/*
 * Immutable value holder for one main-screen tab, pairing two icon values, a lottie string and a
 * label with the Fragment class that the tab adapter instantiates; equality and hashing cover all
 * six fields.
 */
package com.solroto.app.ui.main;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * One tab of the main screen: its icons, title and the fragment it shows.
 */
public final class BottomEntity {
    public final int id;
    public final int icon;
    public final int checkedIcon;
    public final String lottie;
    public final String text;
    public final Class<? extends Fragment> fragment;

    public BottomEntity(int id, int icon, int checkedIcon, String lottie, String text,
                        Class<? extends Fragment> fragment) {
        this.id = id;
        this.icon = icon;
        this.checkedIcon = checkedIcon;
        this.lottie = lottie;
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null and other types are never equal.
        if (!(other instanceof BottomEntity)) return false;
        // The instanceof check above already rules out null, so requireNonNull cannot throw here.
        BottomEntity that = Objects.requireNonNull((BottomEntity) other);
        if (id != that.id || icon != that.icon || checkedIcon != that.checkedIcon) return false;
        // areEqual treats two nulls as equal, so tabs without a lottie or text still match when
        // every other field does.
        if (!Intrinsics.areEqual(lottie, that.lottie)) return false;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(fragment, that.fragment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal tabs always produce the same hash.
        return Objects.hash(id, icon, checkedIcon, lottie, text, fragment);
    }

    @Override
    public String toString() {
        // Labels differ from the field names: icon prints as drawable, text as title and
        // checkedIcon as selectDrawableRes, which comes last.
        return "BottomEntity(" +
            "id=" + id + ", " +
            "drawable=" + icon + ", " +
            "lottie=" + lottie + ", " +
            "title=" + text + ", " +
            "fragment=" + fragment + ", " +
            "selectDrawableRes=" + checkedIcon + ')';
    }
}
