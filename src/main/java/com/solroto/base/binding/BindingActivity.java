/*
 * Activity base that builds its content from a ViewBinding of type B instead of a layout id; the
 * binding is created and stored inside BaseActivity.onCreate, so getBinding works once
 * super.onCreate has returned.
 */
package com.solroto.base.binding;

import app.retrofit.EcpmFormatter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.base.BaseActivity;

/**
 * 封装viewBinding
 */
public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity {

    public B binding;

    @Override
    public int layoutId() {
        // Content comes from createBinding, so layoutId is never needed; any call fails with the
        // class name.
        throw new IllegalArgumentException(
            Intrinsics.stringPlus("do not call this method in " , getClass().getSimpleName()));
    }

    public B createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Uses the activity's own inflater with no parent; the cast to B is unchecked, so a
        // mismatched type fails only where the binding is used.
        return (B) EcpmFormatter.createBinding(this, layoutInflater, null, false);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Stored first, because the root below is read back through getBinding.
        setBinding(createBinding());
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final B getBinding() {
        B b = binding;
        // Reading before createContentView has run throws UninitializedPropertyAccessException
        // naming binding.
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return b;
        }
    }

    public final void setBinding(B b) {
        // setBinding never stores null.
        Intrinsics.checkNotNullParameter(b, "<set-?>");
        binding = b;
    }
}
