/*
 * A fragment's view comes from the overridable createContentView, which by default inflates
 * layoutId(). Once the view exists, ImmersionBar.with(this) goes to initImmersionBar, which does
 * nothing until a subclass overrides it.
 */
package com.solroto.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import app.adapter.AdapterHost;

/**
 * Fragment base: content from {@link #createContentView}, ImmersionBar set up once the view exists.
 */
public abstract class BaseFragment extends Fragment implements ImmersionBarHost, AdapterHost, BaseView {

    public abstract int layoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        return layoutInflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(getImmersionBar());
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    /**
     * Runs after super.onViewCreated, so the view is already in place when a subclass configures
     * the bar here.
     */
    public void initImmersionBar(ImmersionBar immersionBar) {
    }
}
