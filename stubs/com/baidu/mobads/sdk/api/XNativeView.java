// Stand-in for the Baidu mobads native video view (a placeholder: there is no video to pause).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class XNativeView extends RelativeLayout {
    public XNativeView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }
}
