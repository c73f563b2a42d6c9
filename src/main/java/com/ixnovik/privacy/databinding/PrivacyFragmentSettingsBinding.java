/*
 * Wraps the inflated settings fragment layout: a ScrollView root with a LinearLayout ll, four
 * SettingRowView rows (service, privacy, feedback, version) and a FrameLayout adContainer. bind
 * looks up the six children in a fixed order inside a labeled block and builds the binding only
 * when every one is found. The first missing id breaks out, and its resource name is thrown inside
 * a NullPointerException; views after it are not checked.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.ixnovik.privacy.widget.SettingRowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.aiabc.create.R;

/**
 * Binds the privacy_fragment_settings layout.
 */
public final class PrivacyFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SettingRowView itemService;

  @NonNull
  public final SettingRowView itemPrivacy;

  @NonNull
  public final SettingRowView itemFeedback;

  @NonNull
  public final SettingRowView itemVersion;

  @NonNull
  public final FrameLayout adContainer;

  private PrivacyFragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout ll, @NonNull SettingRowView itemService, @NonNull SettingRowView itemPrivacy, @NonNull SettingRowView itemFeedback, @NonNull SettingRowView itemVersion, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.ll = ll;
    this.itemService = itemService;
    this.itemPrivacy = itemPrivacy;
    this.itemFeedback = itemFeedback;
    this.itemVersion = itemVersion;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params come from parent while
    // leaving the add to the next step, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.privacy_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.item_service;
      // The SettingRowView type comes from the assignment target; a view with this id of another
      // class throws ClassCastException here, not a missing-view error.
      SettingRowView itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      SettingRowView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingRowView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_version;
      SettingRowView itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is checked by no lookup, only by this cast, which requires the layout's top
      // element to be a ScrollView.
      return new PrivacyFragmentSettingsBinding((ScrollView) rootView, ll, itemService, itemPrivacy, itemFeedback, itemVersion, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
