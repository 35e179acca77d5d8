/*
 * Control operations that a countdown offers to its callers.
 */
package com.example.gemdungeon.countdown.interfaces;

/**
 * 提供对外交互的控制类
 * */
public interface CountDownController {
    void start();

    void pause();

    void resume();

    void stop();

    void reset();
}
