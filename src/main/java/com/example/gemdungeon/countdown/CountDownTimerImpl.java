/*
 * Counts down from a total duration in fixed steps on a java.util.Timer background thread, and
 * posts each tick, the natural end or a cancel to one listener through an Android Handler. start,
 * pause, resume, stop and reset move the state between START, PAUSE and FINISH, and timer is
 * non-null only while counting. remainingTime survives a pause so that a resumed task continues
 * from it, while finish and reset put it back to totalTime.
 */
package com.example.gemdungeon.countdown;

import android.os.Handler;

import com.example.gemdungeon.countdown.interfaces.CountDownController;
import com.example.gemdungeon.countdown.interfaces.CountDownListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 * */
public class CountDownTimerImpl implements CountDownController {
    // 总倒计时时长
    public long totalTime;
    // 剩余时间
    public long remainingTime;

    // 计时间隔
    public long interval;
    /**
     * Created in the constructor on the calling thread, so that thread needs a Looper; every
     * listener call is posted here.
     */
    public Handler handler;
    public CountDownListener listener;
    public Timer timer;
    /**
     * Begins as FINISH, so a new instance can be started but not paused or resumed.
     */
    public TimerState state = TimerState.FINISH;

    @Deprecated
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        remainingTime = totalTime;
    }

    @Deprecated
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * @param totalTime 总倒计时间长
     * @param interval  计时间隔
     */
    public CountDownTimerImpl(long totalTime, long interval) {
        // Goes through setTotalTime so that remainingTime starts equal to totalTime; interval must
        // be positive before start, because Timer rejects a period of zero or less.
        this.setTotalTime(totalTime);
        this.setInterval(interval);
        handler = new Handler();
    }

    @Deprecated
    public CountDownTimerImpl() {
        // Leaves totalTime and interval at 0, so both setters must run before start.
        this.handler = new Handler();
    }

    public TimerState getState() {
        return state;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     *  对外提供监听
     */
    public void setOnCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // Blocks a second start while running; resume depends on pause having nulled the timer,
        // which lets this check pass again.
        if (timer == null && state != TimerState.START) {
            timer = new Timer();
            // 开启计时器
            timer.scheduleAtFixedRate(createTask(), 0, interval);
            state = TimerState.START;
        }
    }

    @Override
    public void pause() {
        // Only a running timer can pause, and remainingTime keeps its last computed value for
        // resume.
        if (timer != null && state == TimerState.START) {
            cancelTimer();
            state = TimerState.PAUSE;
        }
    }

    @Override
    public void resume() {
        if (state == TimerState.PAUSE) {
            start();
        }
    }

    @Override
    public void stop() {
        // Sends onCancel only while a timer exists; from PAUSE or FINISH nothing happens and the
        // state is left as it is.
        finish(true);
    }

    @Override
    public void reset() {
        // Unlike stop, reset posts no callback and also works from PAUSE.
        if (timer != null) {
            cancelTimer();
        }
        remainingTime = totalTime;
        state = TimerState.FINISH;
    }


    public boolean isStarted() {
        return state == TimerState.START;
    }

    public boolean isFinished() {
        return state == TimerState.FINISH;
    }

    public final void finish(final boolean cancelled) {
        if (timer != null) {
            cancelTimer();
            remainingTime = totalTime;
            state = TimerState.FINISH;
            // 回调在Handler所在线程执行
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (cancelled) {
                            listener.onCancel();
                        } else {
                            listener.onFinish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Requires timer to be non-null; clearing it lets the next start create a fresh Timer, since a
     * cancelled Timer cannot schedule again.
     */
    public final void cancelTimer() {
        timer.cancel();

        timer.purge();
        timer = null;
    }

    public TimerTask createTask() {
        return new TimerTask() {
            // -1 marks that this task has not yet fixed its time origin on its first run.
            private long offset = -1;

            @Override
            public void run() {
                if (0 > offset) { // 初始化偏移时间
                    // Moves the origin back by the time already spent: with totalTime 10000 paused
                    // at 6000, offset = T - 4000, so a run at T + 1000 gives 10000 - 5000 = 5000.
                    offset = scheduledExecutionTime() - (totalTime - remainingTime);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(remainingTime);
                            }
                        }
                    });
                } else {
                    // Derived from the scheduled time rather than by counting ticks, so late runs
                    // do not add up to drift.
                    remainingTime = totalTime - (scheduledExecutionTime() - offset);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(remainingTime);
                            }
                        }
                    });
                    // With totalTime 10000 and interval 3000, runs at 3000, 6000, 9000 and 12000
                    // give 7000, 4000, 1000 and -2000, and the last one triggers onFinish.
                    if (remainingTime <= 0) { // 倒计时结束并回调
                        finish(false);
                    }
                }
            }
        };
    }
}
