package cn.ixravan.mad.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds an SDK-rendered ad view inside an ad item layout.
 */
public class ScaleAdContainer extends FrameLayout {
    public ScaleAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
