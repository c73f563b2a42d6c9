/*
 * Wraps the inflated math item layout: a LinearLayout root with five TextViews, four named for the
 * seasons plus tvContent. inflate requires a parent argument and an attach flag, and returns
 * whatever bind builds. bind looks the five ids up in the order spring, summer, autumn, winter,
 * content and stops at the first that is absent, throwing a NullPointerException with that id's
 * resource name. Nothing is bound partially: the constructor runs only after all five are found.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemHomeMathBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvSpring;
    @NonNull
    public final TextView tvSummer;
    @NonNull
    public final TextView tvAutumn;
    @NonNull
    public final TextView tvWinter;
    @NonNull
    public final TextView tvContent;

    private FishNewsItemHomeMathBinding(@NonNull LinearLayout rootView, TextView tvSpring, TextView tvSummer, TextView tvAutumn, TextView tvWinter, TextView tvContent) {
        this.rootView = rootView;
        this.tvSpring = tvSpring;
        this.tvSummer = tvSummer;
        this.tvAutumn = tvAutumn;
        this.tvWinter = tvWinter;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishNewsItemHomeMathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps parent-based layout params; the root is
        // then added only when attachToParent is true, which needs parent non-null.
        View root = inflater.inflate(R.layout.__fish_news_item_home_math, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishNewsItemHomeMathBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a layout without tvSummer and tvWinter reports
        // tvSummer, the earlier of the two.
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
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw missing(rootView, id);
        }
        // The root cast assumes a LinearLayout top element; the child lookups never check the
        // root's class.
        return new FishNewsItemHomeMathBinding((LinearLayout) rootView, tvSpring, tvSummer, tvAutumn, tvWinter, tvContent);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
