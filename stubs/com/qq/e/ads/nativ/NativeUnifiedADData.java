package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's self-render ad material. */
public interface NativeUnifiedADData {
    String getTitle();
}
