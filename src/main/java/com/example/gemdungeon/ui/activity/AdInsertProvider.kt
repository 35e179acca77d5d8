/*
 * Factory lambda that builds a new AdInsertUtils on each invocation.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.gromore.insert.AdInsertUtils

internal val AdInsertProvider: () -> AdInsertUtils = {
    AdInsertUtils()
}
