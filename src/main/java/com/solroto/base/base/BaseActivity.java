/*
 * Common activity base: onCreate requests the orientation, builds the content through the
 * overridable createContentView, styles the status and navigation bars with ImmersionBar and
 * finally hands a toolbar to the attach style, in that order. Subclasses supply layoutId or
 * override createContentView. A tap outside a focused EditText hides the keyboard and moves focus
 * away, and every getResources call resets the configuration to defaults.
 */
package com.solroto.base.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.ixnovik.adapter.AppAdapter;

import kotlin.jvm.functions.Function1;

import app.adapter.AdapterHost;

import app.activity.ActivityViewCallback;

import app.toolbar.ToolbarHost;


/**
 * 封装一些通用的代码
 */
public abstract class BaseActivity extends AppCompatActivity implements ImmersionBarHost, AdapterHost, BaseView, ToolbarHost {

    /**
     * Assigned in onCreate; getImmersionBar returns null before that.
     */
    private ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultScreenOrientation();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        setContentView(createContentView(layoutInflater, null));
        mImmersionBar = ImmersionBar.with(this);
        initImmersionBar(mImmersionBar);
        // Default createToolbar returns null, so the attach style receives a null toolbar unless a
        // subclass overrides it.
        attachToolbar(this);
    }

    /**
     * 设置默认的屏幕方向
     */
    public void setDefaultScreenOrientation() {
        setRequestedOrientation(defaultScreenOrientation());
    }

    /**
     * 默认一直竖屏 {@link android.content.pm.ActivityInfo}
     */
    public int defaultScreenOrientation() {
        // Override with another ActivityInfo.SCREEN_ORIENTATION_* constant to allow other
        // orientations.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 返回布局id
     */
    public abstract int layoutId();

    public View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated without a parent and unattached; setContentView in onCreate attaches the
        // returned view.
        View view = layoutInflater.inflate(layoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(l\u2026utId(), container, false)");
        return view;
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // Requests dark status bar icons; the float is the bar alpha ImmersionBar uses on
            // devices without dark-icon support.
            immersionBar.statusBarDarkFont(true, 0.2f);
            com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
            // A color of 0 is fully transparent ARGB, so both bars show what lies beneath, and
            // fitsSystemWindows(false) lets the content extend under them.
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            // None of the settings above take effect until init applies them.
            immersionBar.init();
        }
    }

    /**
     * 键盘隐藏逻辑
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture, when the finger
        // lands.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            try {
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = ContextCompat.getSystemService(this,
                        InputMethodManager.class);
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Focus moves to the first child of the content frame, made focusable for
                        // this, so the EditText loses focus and its cursor; that child exists
                        // because onCreate set a content view.
                        ViewGroup contentLayout = ((ViewGroup) findViewById(android.R.id.content));
                        View firstChild = contentLayout.getChildAt(0);
                        Intrinsics.checkNotNull(firstChild);
                        firstChild.setFocusable(true);
                        firstChild.setFocusableInTouchMode(true);
                        firstChild.requestFocus();
                        if (v instanceof EditText) {
                            // Subclass hook, called only when the focused view was an EditText;
                            // the base version does nothing.
                            onHideSoftInput((EditText) v);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is printed and the touch is still dispatched normally below.
                e.printStackTrace();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip the keyboard check and go straight to the window, falling back to the
        // activity's onTouchEvent when no view consumes them.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * 返回是否拦截隐藏键盘事件
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null or non-EditText focus never triggers hiding.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的位置
            ((EditText) view).getLocationInWindow(leftTop);
            // Returns true when the touch lies outside the EditText, with strict comparisons so
            // the edge counts as outside. Example: at (100,200) sized 300x50 it spans x 100..400
            // and y 200..250; a tap at (50,220) gives true, at (150,220) false.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + ((EditText) view).getHeight();
            int right = left + ((EditText) view).getWidth();
            // 留出输入框其他的控制操作
            return !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void onHideSoftInput(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
    }

    @Override
    public AppAdapter appAdapter(Function1<? super AppAdapter, kotlin.Unit> block) {
        // Delegates adapter building to AdapterHost's builder with this activity as host.
        return AdapterHost.AdapterBuilderKt.build(this, block);
    }

    /**
     * 禁止修改字体
     */
    @Override
    public Resources getResources() {
        // Runs on every lookup: the configuration is reset to defaults, including a font scale of
        // 1, so text ignores the system font-size setting; toolbarTopMargin alone triggers this
        // twice.
        Resources res = super.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "super.getResources()");
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public ActivityViewCallback attachStyle() {
        return ActivityViewCallback.Defaults.INSTANCE;
    }

    public void attachToolbar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityViewCallback toolbarAttachStyle = attachStyle();
        int margin = toolbarTopMargin();
        View toolbar = createToolbar();
        Intrinsics.checkNotNullParameter(toolbarAttachStyle, "toolbarAttachStyle");
        toolbarAttachStyle.onBind(activity, toolbar, margin);
    }

    @Override
    public View createToolbar() {
        return null;
    }

    @Override
    public int toolbarTopMargin() {
        // Looks up Android's own status_bar_height dimension; an id of 0 means not found, and the
        // margin falls back to 0.
        int resourceId =
            getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
