/*
 * Binds the activity_flash layout. It inflates the layout, looks up the ad_container child and
 * uses the root FrameLayout itself as splashContainer. bind throws a NullPointerException naming
 * the view that is missing.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class ActivityFlashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout splashContainer;

    private ActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
                                 @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.splashContainer = splashContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; it is added to parent
        // afterwards only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_flash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block leaves id holding the lookup that failed, so the
        // error below names that view.
        missingId:
        {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            // The splash container is the root layout itself
            FrameLayout root = (FrameLayout) rootView;

            return new ActivityFlashBinding((FrameLayout) rootView, adContainer, root);
        }
        // Resolves the numeric id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
