package com.qq.e.comm.pi;

import com.qq.e.ads.cfg.VideoOption;

/** Stand-in for the GDT SDK's template (express) native ad delegate interface. */
public interface NEADI extends ADI {
    void loadAd(int count);

    void setMinVideoDuration(int seconds);

    void setMaxVideoDuration(int seconds);

    void setVideoOption(VideoOption option);
}
