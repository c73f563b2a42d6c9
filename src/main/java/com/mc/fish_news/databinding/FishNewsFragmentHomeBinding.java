/*
 * Binds the home fragment layout: a ConstraintLayout root with a RecyclerView and a
 * StatusBarHolder. bind finds rv first, then statusBarHolder, and builds the binding only if both
 * exist. Otherwise it throws NullPointerException with the missing view's resource name. The
 * inflate overloads create the tree, and getRoot returns the inflated root.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.StatusBarHolder;
import com.who.aiabc.create.R;

public final class FishNewsFragmentHomeBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StatusBarHolder statusBarHolder;

    private FishNewsFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull StatusBarHolder statusBarHolder) {
        this.rootView = rootView;
        this.rv = rv;
        this.statusBarHolder = statusBarHolder;
    }

    @NonNull
    public static FishNewsFragmentHomeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a missing statusBarHolder leaves id at
        // R.id.statusBarHolder for the error message.
        int id = R.id.rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.statusBarHolder;
            StatusBarHolder statusBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHolder != null) {
                // The root is cast without a check, so a non-ConstraintLayout root raises
                // ClassCastException.
                return new FishNewsFragmentHomeBinding((ConstraintLayout) rootView, recyclerView, statusBarHolder);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload passes no parent, so the root is neither attached nor given
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent makes the addView below throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.__fish_news_fragment_home, parent, false);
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
