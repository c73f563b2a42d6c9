/*
 * Binding for the skill section row, whose root is a LinearLayout holding a "more" TextView and a
 * RecyclerView. inflate creates the row and passes it to bind. bind resolves both children by id
 * and stores them with the root in final fields. Both views are required, and bind throws for the
 * first one that is missing.
 */
package com.mc.fish_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class FishNewsItemHomeSkillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final RecyclerView rv;

    private FishNewsItemHomeSkillBinding(@NonNull LinearLayout rootView, TextView tvMore, RecyclerView rv) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishNewsItemHomeSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it takes the parent's layout params while the
        // returned view stays the row; attaching, when asked, is a separate addView.
        View root = inflater.inflate(R.layout.__fish_news_item_home_skill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishNewsItemHomeSkillBinding bind(@NonNull View rootView) {
        int id;
        // tvMore is checked before rv, so when a layout lacks both, the exception names tvMore.
        id = R.id.tvMore;
        TextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv;
        // findChildViewById is generic, so the declared type RecyclerView sets what the view is
        // cast to; a view with this id but another class fails with ClassCastException rather than
        // a null.
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout in the layout file, or this cast throws.
        return new FishNewsItemHomeSkillBinding((LinearLayout) rootView, tvMore, rv);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name of the missing id, which points to the exact
        // view a changed layout dropped.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
