/*
 * Builds a toolbar view for an activity. The method inflates the shared toolbar layout, sets the
 * title, back button and divider from its arguments, and returns the root unattached so the caller
 * places it.
 */
package com.solroto.base.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import com.solroto.base.base.BaseActivity;
import com.solroto.base.databinding.BaseToolbarBinding;

public final class ToolbarsKt {
  // Bit 2 of mask selects the default showBack (true), bit 4 the default showDivider (false)
  public static View baseToolbar(
      BaseActivity activity,
      String title,
      boolean showBack,
      boolean showDivider,
      int mask
  ) {
    // Examples: mask 0 uses both arguments as given; mask 2 shows back even when showBack is
    // false; mask 6 shows back and hides the divider whatever is passed.
    boolean back = (mask & 2) != 0 ? true : showBack;
    boolean divider = (mask & 4) != 0 ? false : showDivider;
    Function1<BaseToolbarBinding, Unit> action = toolbar -> {
      toolbar.title.setText(title);
      toolbar.back.setVisibility(back ? View.VISIBLE : View.GONE);
      // A back tap calls the activity's onBackPressed, so the toolbar does whatever back handling
      // that activity has.
      toolbar.back.setOnClickListener(v -> activity.onBackPressed());
      toolbar.divider.setVisibility(divider ? View.VISIBLE : View.GONE);
      return Unit.INSTANCE;
    };
    BaseToolbarBinding binding = BaseToolbarBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
    // The setup runs once, right after inflation, before the root is returned.
    action.invoke(binding);
    FrameLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }
}
