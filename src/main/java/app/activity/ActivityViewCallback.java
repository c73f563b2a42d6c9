/*
 * Inserts an extra view into an activity's content frame at a given top margin and pushes the
 * activity's existing page down so the two do not overlap. Callers implement onBind or use the
 * Defaults singleton, which adds the view as a full-width child of the content FrameLayout and
 * then raises the first child's top margin by the view's measured height.
 */
package app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.event.SignUtils;

import kotlin.reflect.AppGlobals;

public interface ActivityViewCallback {
    /**
     * Always 0, obtained through initNone.
     */
    int NONE = initNone();

    static int initNone() {
        return 0;
    }

    void onBind(Activity activity, View view, int topMargin);

    /**
     * The default style: the view sits at the top margin and the content is pushed below it.
     */
    final class Defaults implements ActivityViewCallback {
        public static final Defaults INSTANCE = new Defaults();
        public static final SignUtils OVERLAY = new SignUtils();
        public static final AppGlobals GLOBALS = new AppGlobals();

        @Override
        public void onBind(Activity activity, View view, int topMargin) {
            if (view == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (!(content instanceof FrameLayout)) {
                return;
            }
            // Read before addView, so on an empty content frame page stays null instead of
            // pointing at the view just added.
            View page = content.getChildAt(0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            content.addView(view, params);
            if (page != null) {
                // Measuring with UNSPECIFIED specs gives the view's natural height before any
                // layout pass; for example topMargin 24 and a measured height of 56 give the page
                // a top margin of 80.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // FrameLayout gives its children FrameLayout.LayoutParams, which extend
                // MarginLayoutParams, so this cast holds for a child of the content frame.
                ViewGroup.MarginLayoutParams pageParams = (ViewGroup.MarginLayoutParams) page.getLayoutParams();
                pageParams.topMargin = topMargin + view.getMeasuredHeight();
                page.setLayoutParams(pageParams);
            }
        }
    }
}
