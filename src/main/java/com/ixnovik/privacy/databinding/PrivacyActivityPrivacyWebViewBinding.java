/*
 * Wraps an inflated privacy web-view screen whose root is a FrameLayout, exposing nothing but that
 * root. Both inflate overloads funnel into bind, which only casts the root, so no child lookup can
 * fail here.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.who.aiabc.create.R;

/**
 * Binds the privacy_activity_privacy_web_view layout.
 */
public final class PrivacyActivityPrivacyWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PrivacyActivityPrivacyWebViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; attaching is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_activity_privacy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException.
    return new PrivacyActivityPrivacyWebViewBinding((FrameLayout) rootView);
  }
}
