/*
 * Wraps the ConstraintLayout root of the h5 layout, which has no child views to look up. bind only
 * checks for null and casts, and both inflate overloads end in bind.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.who.aiabc.create.R;

import java.util.Objects;

public final class FishNewsActivityH5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FishNewsActivityH5Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FishNewsActivityH5Binding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView"; a root that is not
        // a ConstraintLayout fails the cast instead.
        Objects.requireNonNull(rootView, "rootView");
        return new FishNewsActivityH5Binding((ConstraintLayout) rootView);
    }

    @NonNull
    public static FishNewsActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.__fish_news_activity_h5, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
