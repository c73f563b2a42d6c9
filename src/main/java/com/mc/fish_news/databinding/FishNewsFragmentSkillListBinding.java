/*
 * Binds the skill list layout, a ConstraintLayout root with one RecyclerView. bind makes just one
 * lookup, so a missing rv is the only missing view it can report, as a NullPointerException naming
 * that id. Both inflate overloads build the tree and delegate to bind.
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

import com.who.aiabc.create.R;

public final class FishNewsFragmentSkillListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final ConstraintLayout rootView;

    private FishNewsFragmentSkillListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @NonNull
    public static FishNewsFragmentSkillListBinding bind(@NonNull View rootView) {
        int id = R.id.rv;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast without a check, so a root that is not a ConstraintLayout raises
            // ClassCastException.
            return new FishNewsFragmentSkillListBinding((ConstraintLayout) rootView, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FishNewsFragmentSkillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishNewsFragmentSkillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; attaching is left to the addView below, so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.__fish_news_fragment_skill_list, parent, false);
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
