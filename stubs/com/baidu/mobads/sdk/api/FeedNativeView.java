// Stand-in for the Baidu mobads feed template view: shows the response's placeholder title with a
// close button that reports a dislike.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FeedNativeView extends RelativeLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(final XAdNativeResponse response) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(response.getTitle());
        title.setBackgroundColor(Color.LTGRAY);
        title.setMinHeight(200);
        addView(title, new LayoutParams(-1, -2));
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setOnClickListener(v -> response.dislike());
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(close, lp);
    }
}
