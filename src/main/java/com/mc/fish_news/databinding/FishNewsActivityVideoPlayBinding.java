/*
 * Binds the video play layout, whose ConstraintLayout root holds a loading image and a
 * SurfaceView. Inflation hands the new tree to bind. bind checks ivLoading, then surfaceView, and
 * stops at the first absent one with a NullPointerException carrying that view's resource name.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SurfaceView surfaceView;

    private FishNewsActivityVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading, @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.surfaceView = surfaceView;
    }

    @NonNull
    public static FishNewsActivityVideoPlayBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order, and id is updated before each, so if both views are
        // missing only ivLoading is reported.
        int id = R.id.ivLoading;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView != null) {
                return new FishNewsActivityVideoPlayBinding((ConstraintLayout) rootView, imageView, surfaceView);
            }
        }
        // getResourceName throws Resources.NotFoundException if id does not name a valid resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root rather than the parent, so bind
        // receives the view it expects to cast.
        View root = inflater.inflate(R.layout.__fish_news_activity_video_play, parent, false);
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
