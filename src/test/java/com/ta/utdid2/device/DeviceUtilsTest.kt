/*
 * Checks that DeviceUtils.getUtdid creates an id that Base64-decodes to 18 bytes and stores it
 * with a positive "t" time in the utdid_store preferences. It also checks that PrefStore and
 * getUtdidFromPrefs read back the same value.
 */
package com.ta.utdid2.device

import android.content.Context
import android.util.Base64
import com.ta.utdid2.prefs.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {

    @Test
    fun utdidIsMadeOnceStoredAndReadBack() {
        val context = RuntimeEnvironment.getApplication()

        val utdid = DeviceUtils.getUtdid(context)

        assertNotEquals("ffffffffffffffffffffffff", utdid)
        assertEquals(18, Base64.decode(utdid, Base64.DEFAULT).size)
        val prefs = context.getSharedPreferences("utdid_store", Context.MODE_PRIVATE)
        assertTrue(prefs.getLong("t", 0) > 0)
        // The stored string is trimmed before comparing, so only surrounding whitespace may
        // differ.
        assertEquals(utdid, PrefStore(context, "", "utdid_store", false, true).getString("utdid").trim())
        assertEquals(utdid, DeviceUtils.getUtdidFromPrefs(context))
    }
}
