package com.qq.e.comm.pi;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.ADRewardListener;

/** Stand-in for the GDT SDK's interface of ads that grant rewards. */
public interface IReward {
    void setRewardListener(ADRewardListener listener);

    void setServerSideVerificationOptions(ServerSideVerificationOptions options);
}
