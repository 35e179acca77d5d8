package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT SDK's template ad view, bound to the ad it shows. */
public class NativeExpressADView extends FrameLayout {
    private Object boundData;

    public NativeExpressADView(Context context, Object boundData) {
        super(context);
        this.boundData = boundData;
    }

    public Object getBoundData() {
        return boundData;
    }

    public void destroy() {
        boundData = null;
        removeAllViews();
    }
}
