/*
 * Gives typed access to the video item layout: a ConstraintLayout root holding a cover ImageView,
 * a play ImageView and a title TextView. Callers inflate through inflate or pass an existing view
 * to bind. bind looks children up in the order ivCover, ivPlay, tvTitle and throws
 * NullPointerException for the first one missing, so with ivPlay and tvTitle both absent the
 * message names only ivPlay.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemVideoBinding implements ViewBinding
{
    private FishNewsItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivPlay, @NonNull TextView tvTitle)
    {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static FishNewsItemVideoBinding bind(@NonNull View view)
    {
        // The message of any thrown exception holds the resource name of the missing id, resolved
        // through the view's Resources.
        ImageView ivCover = ViewBindings.findChildViewById(view, R.id.ivCover);
        if (ivCover != null)
        {
            ImageView ivPlay = ViewBindings.findChildViewById(view, R.id.ivPlay);
            if (ivPlay != null)
            {
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null)
                {
                    // Requires the passed view to be a ConstraintLayout; another type throws
                    // ClassCastException despite all children being found.
                    return new FishNewsItemVideoBinding((ConstraintLayout) view, ivCover, ivPlay, tvTitle);
                }
                else
                {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
                }
            }
            else
            {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPlay)));
            }
        }
        else
        {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivCover)));
        }
    }
    
    @NonNull
    public static FishNewsItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates with attachToParent false so the layout's own root comes back for bind, letting
        // the parent only provide layout params.
        View root = inflater.inflate(R.layout.__fish_news_item_video, parent, false);
        
        if (attachToParent)
        {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        
        return bind(root);
    }
    
    @NonNull
    public static FishNewsItemVideoBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root's layout_ attributes are ignored, so layout params must come
        // from whoever adds the view.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvTitle;
}
