package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's rewarded video slot settings (a type only here). */
public class GMAdSlotRewardVideo {
}
