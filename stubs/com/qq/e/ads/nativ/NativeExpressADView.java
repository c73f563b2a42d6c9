// Stand-in for a GDT express feed view: shows the placeholder once rendered; its close control closes the ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.ads.AdStandIn;

public final class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD owner;
    private final View content;

    NativeExpressADView(Context context, NativeExpressAD owner, ADSize size, String posId) {
        super(context);
        this.owner = owner;
        NativeExpressADView self = this;
        this.content = AdStandIn.adView(context, "GDT feed " + posId, "×", 0, new AdStandIn.Events() {
            @Override
            public void shown() {
                owner.listener.onADExposure(self);
            }

            @Override
            public void clicked() {
                owner.listener.onADClicked(self);
                owner.listener.onADLeftApplication(self);
            }

            @Override
            public void ended() {
            }

            @Override
            public void closed(float played) {
                owner.listener.onADClosed(self);
            }
        });
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
    }

    public void render() {
        if (content.getParent() == null) {
            addView(content, new LayoutParams(-1, -2));
        }
        AdStandIn.post(() -> owner.listener.onRenderSuccess(this));
    }

    public int getECPM() {
        return 0;
    }
}
