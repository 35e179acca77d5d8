/*
 * Callback that delivers a single boolean saying whether an update exists.
 */
package com.example.gemdungeon.update.interfaces;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(boolean hasUpdate);
}
