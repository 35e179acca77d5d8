package com.qq.e.comm.listeners;

import java.util.Map;

/** Stand-in for the GDT SDK's reward callback. */
public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
