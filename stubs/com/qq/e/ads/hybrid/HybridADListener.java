package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's H5 ad page callbacks. */
public interface HybridADListener {
    void onError(AdError error);

    void onLoadFinished();
}
