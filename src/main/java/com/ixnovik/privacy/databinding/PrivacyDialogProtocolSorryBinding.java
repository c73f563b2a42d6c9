/*
 * Wraps the inflated protocol_sorry dialog layout: a LinearLayout root with three TextViews,
 * dialogContent, yes and no. bind looks them up in that fixed order and builds the binding only
 * when all three exist; the first absent one ends the search and its resource name goes into a
 * NullPointerException.
 */
package com.ixnovik.privacy.databinding;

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

/**
 * Binds the privacy_dialog_protocol_sorry layout.
 */
public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView yes;

  @NonNull
  public final TextView no;

  private PrivacyDialogProtocolSorryBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogContent, @NonNull TextView yes, @NonNull TextView no) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.yes = yes;
    this.no = no;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding share one path, so both inflate overloads fail alike on a missing
    // view.
    View root = inflater.inflate(R.layout.privacy_dialog_protocol_sorry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break always leaves id pointing at the
    // view that failed; if yes is absent, the message names yes even when no is missing as well.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new PrivacyDialogProtocolSorryBinding((LinearLayout) rootView, dialogContent, yes, no);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
