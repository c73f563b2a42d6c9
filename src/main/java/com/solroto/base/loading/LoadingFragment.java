/*
 * Base fragment that links a LoadingViewModel to a loading overlay. initViewModel registers this
 * fragment as the ActionLoadingHost. Show and hide go through the host activity's support fragment
 * manager, so the overlay covers the whole activity, not just this fragment.
 */
package com.solroto.base.loading;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.vm.VMFragment;
import com.ixnovik.vm_action.loading.ActionLoadingHost;
import com.ixnovik.vm_action.loading.FragmentActionLoading;

public abstract class LoadingFragment<VM extends LoadingViewModel, B extends ViewBinding>
    extends VMFragment<VM, B> implements ActionLoadingHost {
  @Override
  public void initViewModel() {
    getViewModel().enableActionLoading(this, this);
  }

  @Override
  public void showActionLoading() {
    FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
    // requireActivity throws IllegalStateException if this runs while the fragment is not
    // attached, for example after it is destroyed.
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
}
