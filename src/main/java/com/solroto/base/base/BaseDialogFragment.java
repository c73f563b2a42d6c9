/*
 * Base for full-screen dialogs: onCreate picks a dimmed or undimmed full-screen style from
 * enableDim, onCreateView inflates through createContentView, and onViewCreated styles the bars
 * and routes the back key to interceptBack. The two-argument show prints rather than rethrows any
 * error, and the one-argument show tags the dialog with its class name.
 */
package com.solroto.base.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.who.aiabc.create.R;
import com.ixnovik.adapter.AppAdapter;

import kotlin.jvm.functions.Function1;

import app.adapter.AdapterHost;


/**
 * 基础数据封装
 */
public abstract class BaseDialogFragment extends DialogFragment implements ImmersionBarHost, AdapterHost, BaseView {

    public abstract int layoutId();

    /**
     * true 启用弹窗背黑，false 关闭弹窗背景
     */
    public boolean enableDim() {
        // Read once in onCreate; override to drop the dim behind the dialog.
        return true;
    }

    @Override
    public AppAdapter appAdapter(Function1<? super AppAdapter, kotlin.Unit> block) {
        return AdapterHost.AdapterBuilderKt.build(this, block);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableDim()) {
            // Set in onCreate, before the dialog is built, so the chosen theme applies to it.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog_FullScreen_Dim);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.VMDialog_FullScreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View view = layoutInflater.inflate(layoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(l\u2026utId(), container, false)");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Throws here when the fragment has no activity or is not shown as a dialog; see
        // getImmersionBar.
        initImmersionBar(getImmersionBar());
        Dialog dialog = getDialog();
        if (dialog != null) {
            final BaseDialogFragment fragment = this;
            // The key listener sees both ACTION_DOWN and ACTION_UP; interceptBack runs once per
            // back press, on ACTION_UP. Returning true consumes the key.
            dialog.setOnKeyListener((di, i, event) -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return fragment.interceptBack();
                }
                return false;
            });
        }
    }

    @Override
    public ImmersionBar getImmersionBar() {
        // Both checks throw NullPointerException rather than returning null, so this works only on
        // an attached, dialog-backed fragment.
        if (getActivity() == null) {
            throw new NullPointerException("fragment.getActivity() is null");
        }
        if (getDialog() == null) {
            throw new NullPointerException("fragment.getDialog() is null");
        }
        // A new ImmersionBar is built on each call, unlike BaseActivity, which keeps one in a
        // field.
        return ImmersionBar.with(this, false);
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // Same transparent-bar setup as BaseActivity, applied through the bar built for this
            // dialog fragment.
            immersionBar.statusBarDarkFont(true, 0.2f);
            com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    /**
     * true 表示拦截，false 表示放行
     */
    public boolean interceptBack() {
        // The default lets the back key dismiss the dialog as usual.
        return false;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Any Throwable is printed and swallowed, so callers get no signal when the dialog
            // fails to appear.
            super.show(manager, tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示弹窗
     */
    public final void show(FragmentManager fragmentManager) {
        // A null manager is silently ignored.
        if (fragmentManager == null) {
            return;
        }
        // The tag is the fully qualified class name, so two dialogs of the same class share a tag.
        show(fragmentManager, getClass().getName());
    }
}
