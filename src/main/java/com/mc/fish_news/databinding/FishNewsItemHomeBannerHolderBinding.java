/*
 * Wraps the inflated banner holder layout: a FrameLayout root with ivCover, an ImageView, and
 * tvTitle, a TextView. inflate passes parent only for layout params and adds the root itself when
 * asked; bind then resolves ivCover before tvTitle. The first id not found is turned into a
 * NullPointerException by missing, carrying the id's full resource name.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemHomeBannerHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;

    private FishNewsItemHomeBannerHolderBinding(@NonNull FrameLayout rootView, ImageView ivCover, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishNewsItemHomeBannerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.__fish_news_item_home_banner_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishNewsItemHomeBannerHolderBinding bind(@NonNull View rootView) {
        int id;
        // If ivCover is absent the method throws before tvTitle is looked up, so only one missing
        // id is ever reported.
        id = R.id.ivCover;
        ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        return new FishNewsItemHomeBannerHolderBinding((FrameLayout) rootView, ivCover, tvTitle);
    }

    /**
     * Built but not thrown here; each caller throws it, ending bind at the failed lookup.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
