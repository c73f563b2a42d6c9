package com.solroto.base.vm;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import com.ixnovik.vm_action.stateful.DataLoading;
import com.ixnovik.vm_action.stateful.StatefulView;

/**
 * Observer shared by two callbacks: type 0 hands the value to a VMDialogFragment callback,
 * any other type shows the DataLoading state on a StatefulView.
 */
public final class LoadingStateObserver implements Observer<Object> {

	public final int type;
	public final Object target;

	public LoadingStateObserver(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onChanged(Object dataStatus) {
		// Type 0 needs a Function1 target; any other type needs a StatefulView target and
		// DataLoading values.
		switch (type) {
			case 0:
				VMDialogFragment.invokeCallback((Function1) target, dataStatus);
				return;
			default: {
				// States outside 1 to 3 change nothing, and a null view is skipped; a null
				// DataLoading throws on getState.
				StatefulView statefulView = (StatefulView) target;
				DataLoading loadStatus = (DataLoading) dataStatus;
				// 1: loading, 2: data shown, 3: error
				switch (loadStatus.getState()) {
					case 1:
						if (statefulView != null) {
							statefulView.showDataLoading();
						}
						break;
					case 2:
						if (statefulView != null) {
							statefulView.showDataView();
						}
						break;
					case 3:
						if (statefulView != null) {
							statefulView.showErrorView(loadStatus.getErrMsg());
						}
						break;
				}
				return;
			}
		}
	}
}
