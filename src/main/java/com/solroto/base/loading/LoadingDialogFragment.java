/*
 * Base dialog fragment that links a LoadingViewModel to a loading overlay, shown through the host
 * activity's fragment manager rather than the dialog's own. initViewModel registers this dialog as
 * the ActionLoadingHost. When the dialog is dismissed, onDismiss hides the overlay so it does not
 * stay over the activity.
 */
package com.solroto.base.loading;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.vm.VMDialogFragment;
import com.ixnovik.vm_action.loading.ActionLoadingHost;
import com.ixnovik.vm_action.loading.FragmentActionLoading;

public abstract class LoadingDialogFragment<VM extends LoadingViewModel, B extends ViewBinding>
    extends VMDialogFragment<VM, B> implements ActionLoadingHost {
  @Override
  public void initViewModel() {
    getViewModel().enableActionLoading(this, this);
  }

  @Override
  public void showActionLoading() {
    FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
    // requireActivity throws IllegalStateException when the dialog is not attached to an activity.
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
    // 16908290 is android.R.id.content
    FragmentActionLoading.show(fragmentManager, 16908290);
  }

  @Override
  public void hideActionLoading() {
    FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
    companion.hide(fragmentManager);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // super runs first so the dialog is dismissed even if hiding the overlay then fails.
    super.onDismiss(dialog);
    // Hiding can throw, for example when requireActivity finds the dialog already detached; the
    // error is printed and dismissal goes on.
    try {
      hideActionLoading();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
