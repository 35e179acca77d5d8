package com.qq.e.comm.pi;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

/** Stand-in for the GDT SDK's base interface of an ad delegate. */
public interface ADI {
    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);

    String getAdNetWorkName();
}
