/*
 * Wraps the inflated season item layout: a LinearLayout root with a tvMore TextView, four season
 * TextViews and a RecyclerView rv. inflate always takes a parent and an attach flag and routes
 * through bind. bind checks the six ids in declaration order, tvMore first and rv last, and builds
 * the binding only when every one is present. The first absent id ends bind with a
 * NullPointerException from missing that names it, so later views are never looked up.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemHomeSeasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvSpring;
    @NonNull
    public final TextView tvSummer;
    @NonNull
    public final TextView tvAutumn;
    @NonNull
    public final TextView tvWinter;
    @NonNull
    public final RecyclerView rv;

    private FishNewsItemHomeSeasonBinding(@NonNull LinearLayout rootView, TextView tvMore, TextView tvSpring, TextView tvSummer, TextView tvAutumn, TextView tvWinter, RecyclerView rv) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvSpring = tvSpring;
        this.tvSummer = tvSummer;
        this.tvAutumn = tvAutumn;
        this.tvWinter = tvWinter;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishNewsItemHomeSeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the root's layout_ attributes resolve against
        // it; the explicit addView afterwards needs parent non-null.
        View root = inflater.inflate(R.layout.__fish_news_item_home_season, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishNewsItemHomeSeasonBinding bind(@NonNull View rootView) {
        int id;
        // tvMore and rv share ids with the bait item layout, but lookups stay inside this
        // rootView, so the two bindings never pick up each other's views.
        id = R.id.tvMore;
        TextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvSpring;
        TextView tvSpring = ViewBindings.findChildViewById(rootView, id);
        if (tvSpring == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvSummer;
        TextView tvSummer = ViewBindings.findChildViewById(rootView, id);
        if (tvSummer == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvAutumn;
        TextView tvAutumn = ViewBindings.findChildViewById(rootView, id);
        if (tvAutumn == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvWinter;
        TextView tvWinter = ViewBindings.findChildViewById(rootView, id);
        if (tvWinter == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv;
        // The RecyclerView type comes from the assignment; a view with id rv of another class
        // throws ClassCastException here.
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            throw missing(rootView, id);
        }
        return new FishNewsItemHomeSeasonBinding((LinearLayout) rootView, tvMore, tvSpring, tvSummer, tvAutumn, tvWinter, rv);
    }

    /**
     * Only builds the exception; the caller's throw ends bind.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
