/*
 * The view model is created lazily from the type argument. initViewModel runs each time a view is
 * created, so observers bound there follow the view's lifecycle.
 */
package com.solroto.base.vm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding dialog fragment with a view model, built from the VM type argument.
 */
public abstract class VMDialogFragment<VM extends ViewModel, B extends ViewBinding> extends BindingDialogFragment<B> {

    private VM viewModel;

    public final VM getViewModel() {
        if (viewModel == null) {
            // The fragment itself is the store owner, so the view model lives as long as the
            // fragment rather than its host activity.
            viewModel = ViewModels.create(this);
        }
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
    }

    public void initViewModel() {
    }

    /**
     * Observes for the life of the view.
     */
    public <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        // getViewLifecycleOwner throws IllegalStateException when there is no view, so call this
        // only between onCreateView and onDestroyView.
        liveData.observe(getViewLifecycleOwner(), new LoadingStateObserver(block, 0));
    }

    @SuppressWarnings("unchecked")
    static void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
