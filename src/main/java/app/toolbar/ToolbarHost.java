/*
 * Supplies a toolbar view, its top margin and the ActivityViewCallback that attaches it.
 */
package app.toolbar;

import android.view.View;

import app.activity.ActivityViewCallback;

public interface ToolbarHost {
    View createToolbar();

    int toolbarTopMargin();

    ActivityViewCallback attachStyle();
}
