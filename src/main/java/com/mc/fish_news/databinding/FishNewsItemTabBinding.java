/*
 * Gives typed access to the tab item layout: a ConstraintLayout root holding an icon ImageView and
 * a label TextView. Both inflate overloads funnel into bind, the one-argument form inflating with
 * no parent and no attachment. bind checks ivIcon before tvLabel, so when both are missing the
 * exception names ivIcon.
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

public final class FishNewsItemTabBinding implements ViewBinding
{
    private FishNewsItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvLabel)
    {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static FishNewsItemTabBinding bind(@NonNull View view)
    {
        // Each lookup nests inside the previous success, so a binding is only built once every
        // required child is found.
        ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null)
        {
            TextView tvLabel = ViewBindings.findChildViewById(view, R.id.tvLabel);
            if (tvLabel != null)
            {
                // Fails with ClassCastException if the root view is not a ConstraintLayout.
                return new FishNewsItemTabBinding((ConstraintLayout) view, ivIcon, tvLabel);
            }
            else
            {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLabel)));
            }
        }
        else
        {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivIcon)));
        }
    }
    
    @NonNull
    public static FishNewsItemTabBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent the root's layout_ attributes are dropped by LayoutInflater, so the
        // caller sets layout params when attaching.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FishNewsItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating detached returns the item root itself, the view bind needs.
        View root = inflater.inflate(R.layout.__fish_news_item_tab, parent, false);
        
        if (attachToParent)
        {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        
        return bind(root);
    }
    
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
}
