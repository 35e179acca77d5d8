package com.qq.e.ads.nativ;

import com.qq.e.ads.NativeAbstractAD;

import java.util.List;

/** Stand-in for the GDT SDK's self-render ad load callbacks. */
public interface NativeADUnifiedListener extends NativeAbstractAD.BasicADListener {
    void onADLoaded(List<NativeUnifiedADData> ads);
}
