/*
 * Base activity that links a LoadingViewModel to a loading overlay. initViewModel registers this
 * activity with its view model as an ActionLoadingHost. The show and hide methods add or remove
 * the FragmentActionLoading fragment through this activity's support fragment manager.
 */
package com.solroto.base.loading;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.vm.VMActivity;
import com.ixnovik.vm_action.loading.ActionLoadingHost;
import com.ixnovik.vm_action.loading.FragmentActionLoading;

public abstract class LoadingActivity<VM extends LoadingViewModel, B extends ViewBinding>
    extends VMActivity<VM, B> implements ActionLoadingHost {
  @Override
  public void initViewModel() {
    // The activity is passed for both parameters; implementing ActionLoadingHost gives it the show
    // and hide methods below.
    getViewModel().enableActionLoading(this, this);
  }

  @Override
  public void showActionLoading() {
    FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Throws NullPointerException if the manager is null rather than passing null on to show.
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    // 16908290 is android.R.id.content
    FragmentActionLoading.show(fragmentManager, 16908290);
  }

  @Override
  public void hideActionLoading() {
    FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    companion.hide(fragmentManager);
  }
}
