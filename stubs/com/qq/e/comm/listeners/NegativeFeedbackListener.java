package com.qq.e.comm.listeners;

/** Stand-in for the GDT SDK's callback of a user's complaint about an ad. */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
