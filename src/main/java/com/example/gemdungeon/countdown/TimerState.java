/*
 * Lifecycle states of a countdown; FINISH is also the starting state.
 */
package com.example.gemdungeon.countdown;

/**
 * 倒计时状态
 * */
public enum TimerState {
    START, PAUSE, //暂停状态
    FINISH
}
