package com.qq.e.ads.rewardvideo;

/** Stand-in for the GDT SDK's server-side reward verification settings (a type only here). */
public class ServerSideVerificationOptions {
}
