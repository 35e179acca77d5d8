package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT SDK's banner view, the frame a banner delegate draws into. */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
