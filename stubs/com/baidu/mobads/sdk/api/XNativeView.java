// Stand-in for the Baidu mobads native video view: keeps whether its video plays.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class XNativeView extends RelativeLayout {
    private boolean playing = true;

    public XNativeView(Context context) {
        super(context);
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
