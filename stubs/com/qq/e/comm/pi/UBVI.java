package com.qq.e.comm.pi;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;

/** Stand-in for the GDT SDK's banner delegate interface. */
public interface UBVI extends ADI {
    void fetchAd();

    void setRefresh(int seconds);

    void setLoadAdParams(LoadAdParams params);

    void setServerSideVerificationOptions(ServerSideVerificationOptions options);

    void destroy();

    void onWindowFocusChanged(boolean hasFocus);
}
