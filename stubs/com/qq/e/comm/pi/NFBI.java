package com.qq.e.comm.pi;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

/** Stand-in for the GDT SDK's interface of ads that take complaints. */
public interface NFBI {
    void setNegativeFeedbackListener(NegativeFeedbackListener listener);
}
