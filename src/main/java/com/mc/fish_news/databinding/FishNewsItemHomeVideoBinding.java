/*
 * Gives typed access to the views of the home video item layout: a ConstraintLayout root holding a
 * RecyclerView and two TextViews. Callers either inflate the layout through inflate or hand an
 * already inflated view to bind, and both paths end in bind. bind looks children up in the order
 * rv, tvMore, tvTitle and stops at the first one absent, so an instance only exists when all three
 * were found.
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

import com.who.aiabc.create.R;

public final class FishNewsItemHomeVideoBinding implements ViewBinding
{
    private FishNewsItemHomeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvMore, @NonNull TextView tvTitle)
    {
        this.rootView = rootView;
        this.rv = rv;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static FishNewsItemHomeVideoBinding bind(@NonNull View view)
    {
        // The NullPointerException message carries the resource name of the first missing id,
        // which tells a maintainer which view the layout lacks.
        RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
        if (rv != null)
        {
            TextView tvMore = ViewBindings.findChildViewById(view, R.id.tvMore);
            if (tvMore != null)
            {
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null)
                {
                    // The cast needs the given view itself to be a ConstraintLayout; any other
                    // root type throws ClassCastException here, even when all children are
                    // present.
                    return new FishNewsItemHomeVideoBinding((ConstraintLayout) view, rv, tvMore, tvTitle);
                }
                else
                {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
                }
            }
            else
            {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvMore)));
            }
        }
        else
        {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv)));
        }
    }
    
    @NonNull
    public static FishNewsItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which is the view bind expects; the parent still supplies layout params
        // for that root.
        View root = inflater.inflate(R.layout.__fish_news_item_home_video, parent, false);
        
        if (attachToParent)
        {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        
        return bind(root);
    }
    
    @NonNull
    public static FishNewsItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
        // set layout params when adding the view.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;
}
