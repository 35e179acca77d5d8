package com.qq.e.ads.cfg;

/** Stand-in for the GDT SDK's policy of asking before an app download starts. */
public enum DownAPPConfirmPolicy {
    Default,
    NOConfirm
}
