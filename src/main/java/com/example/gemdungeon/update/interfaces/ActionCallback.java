/*
 * Callback with a single no-argument method for one action, which carries no data.
 */
package com.example.gemdungeon.update.interfaces;

/**
 * 操作回调接口
 */
public interface ActionCallback {
    void onAction();
}
