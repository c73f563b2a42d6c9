/*
 * On first access, the view model class is found from the activity's generic superclass.
 * initViewModel runs right after super.onCreate, so subclasses can register observers there.
 */
package com.solroto.base.vm;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding activity with a view model, built from the VM type argument.
 */
public abstract class VMActivity<VM extends ViewModel, B extends ViewBinding> extends BindingActivity<B> {

    private VM viewModel;

    /**
     * ViewModelProvider keeps the instance in the activity's store. After a configuration change,
     * the new activity therefore gets the same view model.
     */
    public final VM getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModels.create(this);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    public void initViewModel() {
    }

    public <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> block) {
        liveData.observe(this, block::invoke);
    }
}
