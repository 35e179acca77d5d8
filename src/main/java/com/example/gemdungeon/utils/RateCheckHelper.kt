package com.example.gemdungeon.utils

import com.blankj.utilcode.util.TimeUtils
import com.tornebex.common.utils.MmkvHelper

object RateCheckHelper {
    const val CHECK_TIME_KEY = "CHECK_TIME"
    const val CHECK_COUNT_KEY = "CHECK_COUNT"
    const val CHECK_IS_CAN_KEY = "CHECK_IS_CAN"

    fun getCheckTime(): Long? {
        return MmkvHelper.getLong(CHECK_TIME_KEY)
    }

    fun setCheckTime(time: Long?) {
        // A null time is stored as 0.
        MmkvHelper.putLong(CHECK_TIME_KEY, time ?: 0L)
    }

    fun setCheckCount(count: Int) {
        MmkvHelper.putInt(CHECK_COUNT_KEY, count)
    }

    // Returns the stored count and records one more check; starts over with a new check time otherwise
    fun incrementCheckCount(): Int {
        // The count is kept only when a check time exists and passes TimeUtils.isToday; otherwise
        // the count resets.
        val currentCount = if (getCheckTime() != null && TimeUtils.isToday(getCheckTime()!!)) {
            MmkvHelper.getInt(CHECK_COUNT_KEY, 0)
        } else {
            setCheckTime(TimeUtils.getNowMills())
            0
        }
        val newCount = currentCount + 1
        setCheckCount(newCount)
        // Returns the count before this call, so the first call after a reset returns 0 while 1 is
        // stored.
        return currentCount
    }

    fun canCheck(): Boolean {
        return incrementCheckCount() % 10 == 0 && incrementCheckCount() / 20 <= 10
    }
}
