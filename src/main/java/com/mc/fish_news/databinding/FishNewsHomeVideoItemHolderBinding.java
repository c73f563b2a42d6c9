/*
 * Binds an item layout whose ConstraintLayout root holds a cover image, a play image and a title.
 * bind resolves ivCover, ivPlay and tvTitle in that order and fails fast with a
 * NullPointerException naming the first absent view. Each inflate call creates a new tree, so
 * every call yields a separate binding with its own views.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsHomeVideoItemHolderBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private FishNewsHomeVideoItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FishNewsHomeVideoItemHolderBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so if ivPlay is missing the error reports R.id.ivPlay,
        // even though tvTitle was never checked.
        int id = R.id.ivCover;
        ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover != null) {
            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The root is cast without a check, so a non-ConstraintLayout root raises
                    // ClassCastException.
                    return new FishNewsHomeVideoItemHolderBinding((ConstraintLayout) rootView, ivCover, ivPlay, tvTitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsHomeVideoItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsHomeVideoItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is done by the explicit addView, so
        // the value given to bind stays the item root.
        View root = inflater.inflate(R.layout.__fish_news_home_video_item_holder, parent, false);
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
