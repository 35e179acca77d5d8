package com.qq.e.comm.pi;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.banner2.ADListenerAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.comm.adevent.ADListener;

/** Stand-in for the GDT SDK plugin's factory of ad delegates. */
public interface POFactory {
    UBVI getUnifiedBannerViewDelegate(UnifiedBannerView view, Activity activity, String appId, String posId,
            String extraInfo, ADListenerAdapter listener);

    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    NUADI getNativeAdManagerDelegate(Context context, String appId, String posId, String extraInfo, ADListener listener);

    NEADI getNativeExpressADDelegate(Context context, ADSize size, String appId, String posId, String token,
            NativeExpressAD.NativeExpressADListener listener);
}
