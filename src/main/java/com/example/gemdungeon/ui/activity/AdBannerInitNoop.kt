/*
 * No-argument callback whose empty body does nothing when invoked.
 */
package com.example.gemdungeon.ui.activity

internal val AdBannerInitNoop: () -> Unit = {}
