/*
 * An immutable value: its three fields are fixed by the constructor and only read back, and
 * nothing here checks the range of the count or the price.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * The "reward again" rule of an ad unit: which offer look it uses, how often a day it may show,
 * and its price.
 */
public class RewardAgainRule {
    private final String raId;
    private final int maxShowCount;
    private final double price;

    public RewardAgainRule(String raId, int maxShowCount, double price) {
        this.raId = raId;
        this.maxShowCount = maxShowCount;
        this.price = price;
    }

    public String getRaId() {
        return raId;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public double getPrice() {
        return price;
    }
}
