/*
 * Binds the main layout: a ConstraintLayout root holding a FrameLayout container, a background
 * image and a TabBar. inflate builds the tree, and bind resolves the three children by id in that
 * order. If one is absent, bind throws NullPointerException naming the first missing id. The
 * resulting object exposes the views as final fields.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;
import com.ixnovik.tabbar.TabBar;

public final class FishNewsActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TabBar tabBar;

    private FishNewsActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivBg, @NonNull TabBar tabBar) {
        this.rootView = rootView;
        this.container = container;
        this.ivBg = ivBg;
        this.tabBar = tabBar;
    }

    @NonNull
    public static FishNewsActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so the failure path at the end names exactly the
        // view that was not found; for example, a missing ivBg gives a message ending in that
        // resource's name.
        int id = R.id.container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.ivBg;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tabBar;
                TabBar tabBar = ViewBindings.findChildViewById(rootView, id);
                if (tabBar != null) {
                    // The root is cast unchecked, so a root of another type raises
                    // ClassCastException.
                    return new FishNewsActivityMainBinding((ConstraintLayout) rootView, frameLayout, imageView, tabBar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false so that the returned view is the layout root, not
        // the parent, which is what bind needs; attaching happens below only on request.
        View root = inflater.inflate(R.layout.__fish_news_activity_main, parent, false);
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
