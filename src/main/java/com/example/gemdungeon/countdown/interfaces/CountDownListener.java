/*
 * Callbacks for each tick with time left, for a cancel and for the finish.
 */
package com.example.gemdungeon.countdown.interfaces;

/**
 * 倒计时监听器
 * */
public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onCancel();

    void onFinish();
}
