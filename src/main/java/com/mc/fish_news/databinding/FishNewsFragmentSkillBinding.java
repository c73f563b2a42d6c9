/*
 * Binds the skill fragment layout: a ConstraintLayout root holding a StatusBarHolder, a TabLayout,
 * a title TextView and a ViewPager. bind resolves these four in that fixed order and reassigns id
 * before each lookup. Because the null checks are nested, no later view is searched once an
 * earlier one is missing. The thrown NullPointerException therefore names the first absent view,
 * and a successful bind yields an object whose view fields are all non-null.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solroto.widget.StatusBarHolder;
import com.who.aiabc.create.R;

public final class FishNewsFragmentSkillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StatusBarHolder statusBarHolder;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager vp;

    private FishNewsFragmentSkillBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarHolder statusBarHolder, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.statusBarHolder = statusBarHolder;
        this.tabLayout = tabLayout;
        this.title = title;
        this.vp = vp;
    }

    @NonNull
    public static FishNewsFragmentSkillBinding bind(@NonNull View rootView) {
        // For example, if both tabLayout and vp are absent, id is still R.id.tabLayout when the
        // checks fall through, and only that name is reported.
        int id = R.id.statusBarHolder;
        StatusBarHolder statusBarHolder = ViewBindings.findChildViewById(rootView, id);
        if (statusBarHolder != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.title;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.vp;
                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root is cast unchecked, so a root of another type raises
                        // ClassCastException here.
                        return new FishNewsFragmentSkillBinding((ConstraintLayout) rootView, statusBarHolder, tabLayout, textView, viewPager);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsFragmentSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsFragmentSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means the returned view is the layout root and not the
        // parent; when attachToParent is true, a non-null parent is required for the addView
        // below.
        View root = inflater.inflate(R.layout.__fish_news_fragment_skill, parent, false);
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
