/*
 * Accumulates the running time of one named event over start, resume and pause calls. startTime
 * holds the current run's start, or -1 while stopped, and totalDuration holds the sum of closed
 * runs.
 */
package com.bytedance.bdtracker;

import android.os.SystemClock;

import com.bytedance.applog.log.Logger2;

public class DurationTimer {

    public final String eventName;
    public final Logger2 logger;
    public long startTime = -1;
    public long totalDuration = 0;

    public DurationTimer(Logger2 logger, String event) {
        this.logger = logger;
        eventName = event;
    }

    public void start(long now) {
        startTime = now;
        if (logger != null) {
            logger.debugAt(4, "[DurationEvent:{}] Start at:{}", eventName, now);
        }
    }

    public void resume(long now) {
        // Only a stopped timer is restarted. Resume logs a Start line through start and then a
        // Resume line.
        if (now > 0 && startTime < 0) {
            start(now);
            if (logger != null) {
                logger.debugAt(4, "[DurationEvent:{}] Resume at:{}", eventName, now);
            }
        }
    }

    public void pause(long now) {
        // Only a running timer with a positive start is closed. The run is added once and the
        // timer returns to -1, so a second pause adds nothing.
        if (now > 0 && startTime > 0) {
            if (logger != null) {
                logger.debugAt(4, "[DurationEvent:{}] Pause at:{}", eventName, now);
            }

            // A pause time not after the start falls back to the clock
            long current = now > startTime ? now : SystemClock.elapsedRealtime();
            totalDuration += (current - startTime);
            startTime = -1;
        }
    }
}
