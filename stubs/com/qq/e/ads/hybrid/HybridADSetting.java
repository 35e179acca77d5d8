package com.qq.e.ads.hybrid;

/** Stand-in for the GDT SDK's H5 ad page settings (a type only here). */
public class HybridADSetting {
}
