package com.qq.e.comm.adevent;

/** Stand-in for the GDT SDK's receiver of raw ad events from a delegate. */
public interface ADListener {
    void onADEvent(ADEvent event);
}
