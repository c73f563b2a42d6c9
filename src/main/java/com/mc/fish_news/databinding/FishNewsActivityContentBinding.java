/*
 * Holds typed references to the views of one inflated content layout: a ScrollView root with an
 * image and two text views. Either inflate path builds the view tree and passes it to bind. bind
 * looks up each child by id in turn and fails on the first one absent. Callers then read the
 * public fields, or use getRoot as the content view.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsActivityContentBinding implements ViewBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private FishNewsActivityContentBinding(@NonNull ScrollView rootView, @NonNull ImageView iv, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FishNewsActivityContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if a lookup returns null, id still holds that
        // view's id for the error below; for example, if tvContent is absent, the message names
        // R.id.tvContent.
        int id = R.id.iv;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv != null) {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The root is cast without a check, so a root that is not a ScrollView raises
                    // ClassCastException instead.
                    return new FishNewsActivityContentBinding((ScrollView) rootView, iv, tvContent, tvTitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root the parent's layout
        // params while still returning the root itself; the explicit addView below does any
        // attaching.
        View root = inflater.inflate(R.layout.__fish_news_activity_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
