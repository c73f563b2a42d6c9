/*
 * Gives typed access to the skill list item layout: a ConstraintLayout root with one TextView.
 * inflate always inflates detached, optionally adds the root to the parent, then hands it to bind.
 * bind requires the tvTitle child and throws NullPointerException naming that id when it is
 * absent.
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

import com.who.aiabc.create.R;

public final class FishNewsItemSkillListBinding implements ViewBinding
{
    private FishNewsItemSkillListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle)
    {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static FishNewsItemSkillListBinding bind(@NonNull View view)
    {
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle != null)
        {
            // The given view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FishNewsItemSkillListBinding((ConstraintLayout) view, tvTitle);
        }
        else
        {
            int missingId = R.id.tvTitle;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
    
    @NonNull
    public static FishNewsItemSkillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing false keeps the returned view as this layout's root, not the parent, while the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.__fish_news_item_skill_list, parent, false);
        
        if (attachToParent)
        {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        
        return bind(root);
    }
    
    @NonNull
    public static FishNewsItemSkillListBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
}
