/*
 * Wraps the inflated banner item: a LinearLayout root holding a Banner and its CircleIndicator
 * from the com.youth.banner library. inflate takes a parent and an attach flag and hands the view
 * to bind. bind finds banner first, then indicator, and throws a NullPointerException naming the
 * first absent id, so a layout missing both reports only banner.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemHomeBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator indicator;

    private FishNewsItemHomeBannerBinding(@NonNull LinearLayout rootView, Banner banner, CircleIndicator indicator) {
        this.rootView = rootView;
        this.banner = banner;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishNewsItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only after inflation and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.__fish_news_item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishNewsItemHomeBannerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.banner;
        // The declared Banner type fixes the cast; a view with this id of another class throws
        // ClassCastException rather than the missing-view error.
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            throw missing(rootView, id);
        }
        id = R.id.indicator;
        CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw missing(rootView, id);
        }
        return new FishNewsItemHomeBannerBinding((LinearLayout) rootView, banner, indicator);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
