/*
 * Binds the junk_com_who_aiabc_create_plg_atabpe4_activity_iunhjc2 layout. It inflates the layout
 * and requires a TextView tv_text under a LinearLayout root. bind throws a NullPointerException
 * naming tv_text if it is absent.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

public final class JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding(@NonNull LinearLayout rootView,
                                                                   @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees the layout root; it is added to parent only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.junk_com_who_aiabc_create_plg_atabpe4_activity_iunhjc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block keeps the failing id, so the error below can name
        // it.
        missingId:
        {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new JunkComWhoAiabcCreatePlgAtabpe4ActivityIunhjc2Binding((LinearLayout) rootView,
                    tvText);
        }
        // Looks up the resource name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
