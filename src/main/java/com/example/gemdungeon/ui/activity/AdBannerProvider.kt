/*
 * Factory lambda that builds a new AdBannerUtils on each invocation.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.gromore.banner.AdBannerUtils

internal val AdBannerProvider: () -> AdBannerUtils = {
    AdBannerUtils()
}
