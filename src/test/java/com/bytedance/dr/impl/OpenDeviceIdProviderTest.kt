/*
 * Checks that OpenDeviceIdProvider gets its id by binding to the service named by SERVICE_ACTION
 * and SERVICE_PACKAGE. Robolectric either routes the bind to a local service or marks the action
 * unbindable. askForId runs the lookup on a worker thread while the test pumps the main looper.
 */
package com.bytedance.dr.impl

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.uodis.opendevice.aidl.OpenDeviceIdentifierService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class OpenDeviceIdProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Asks off the main thread, as the SDK does, while the main looper delivers the connection. */
    private fun askForId(): String? {
        // The loop idles the main looper until the worker finishes; answer.get then returns the id
        // or rethrows the worker's exception.
        val answer = Executors.newSingleThreadExecutor().submit<String?> { OpenDeviceIdProvider().getIdentifier(context)?.id }
        while (!answer.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer.get()
    }

    @Test
    fun idComesFromTheBoundServiceTransactions() {
        val service = Robolectric.setupService(OpenDeviceIdentifierService::class.java)
        // Maps an intent with the provider's action and package to this service's binder.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            Intent(OpenDeviceIdProvider.SERVICE_ACTION).setPackage(OpenDeviceIdProvider.SERVICE_PACKAGE),
            ComponentName(OpenDeviceIdProvider.SERVICE_PACKAGE, "OpenDeviceIdentifierService"),
            service.onBind(null)
        )

        // The id must be the one the local service holds, fetched through the binder.
        assertEquals(service.oaid, askForId())
    }

    @Test
    fun noServiceGivesNoId() {
        // bindService fails for this action, and the provider must give null.
        shadowOf(context).declareActionUnbindable(OpenDeviceIdProvider.SERVICE_ACTION)

        assertNull(askForId())
    }
}
