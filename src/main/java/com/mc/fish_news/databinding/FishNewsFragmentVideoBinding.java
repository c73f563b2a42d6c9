/*
 * Binds the video fragment layout: a ConstraintLayout root with a RecyclerView, a StatusBarHolder
 * and a title TextView. bind looks these up in that order and builds the binding only when all
 * three exist. Otherwise it throws NullPointerException with the name of the first missing one.
 * inflate creates the tree, optionally attaches it to a parent, then calls bind, so both creation
 * paths share the same checks.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.StatusBarHolder;
import com.who.aiabc.create.R;

public final class FishNewsFragmentVideoBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StatusBarHolder statusBarHolder;
    @NonNull
    public final TextView title;

    private FishNewsFragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull StatusBarHolder statusBarHolder, @NonNull TextView title) {
        this.rootView = rootView;
        this.rv = rv;
        this.statusBarHolder = statusBarHolder;
        this.title = title;
    }

    @NonNull
    public static FishNewsFragmentVideoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup; for example, if only title is absent, the first two
        // lookups succeed and the message names R.id.title.
        int id = R.id.rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.statusBarHolder;
            StatusBarHolder statusBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHolder != null) {
                id = R.id.title;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast unchecked, so a root of another type raises
                    // ClassCastException.
                    return new FishNewsFragmentVideoBinding((ConstraintLayout) rootView, recyclerView, statusBarHolder, textView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.__fish_news_fragment_video, parent, false);
        // attachToParent true with a null parent makes this addView throw NullPointerException.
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
