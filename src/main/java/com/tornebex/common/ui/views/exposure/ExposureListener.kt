/*
 * Callback told true when a view becomes exposed, false when exposure ends.
 */
package com.tornebex.common.ui.views.exposure

interface ExposureListener {
    fun onExposureChanged(exposed: Boolean)
}
