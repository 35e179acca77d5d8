/*
 * Factory lambda that builds a new AdRewardUtils on each invocation.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.gromore.reward.AdRewardUtils

internal val AdRewardProvider: () -> AdRewardUtils = {
    AdRewardUtils()
}
