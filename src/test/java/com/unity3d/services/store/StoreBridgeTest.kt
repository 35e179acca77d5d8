/*
 * Robolectric tests of what StoreBridge and StoreErrorHandler send back to the web view. Each
 * answer becomes a handleEvent JavaScript call on the current WebViewApp's web view, and lastEvent
 * reads its argument list as JSON text. Billing answers come from the BillingClient stub, where
 * nothing has been bought. setUp gives each test a new web view and resets the static initialized
 * flag, so initialize runs fully again in every test.
 */
package com.unity3d.services.store

import android.os.Looper
import android.webkit.WebView
import com.unity3d.services.ads.gmascar.handlers.AdsErrorHandler
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebViewApp
import com.unity3d.services.store.core.StoreErrorHandler
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class StoreBridgeTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var webView: WebView

    /** The last event the web view's JavaScript was sent, as its argument list. */
    private fun lastEvent(): String {
        // The billing stub posts its answers to the main looper, so the looper is idled before the
        // last JavaScript is read; stripping the call's prefix and suffix leaves the argument
        // array.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript
            .removePrefix("javascript:window.nativebridge.handleEvent(").removeSuffix(");")
    }

    @Before
    fun setUp() {
        SdkProperties.setApplication(app)
        webView = WebView(app)
        WebViewApp.setCurrentApp(WebViewApp(webView))
        StoreBridge.initialized.set(false)
    }

    @Test
    fun storeQueriesAreAnsweredUnpaid() {
        StoreBridge.initialize(StoreErrorHandler(AdsErrorHandler()))
        assertEquals("""["STORE","INITIALIZATION_REQUEST_RESULT","OK"]""", lastEvent())
        assertTrue(StoreBridge.isInitialized())

        StoreBridge.queryPurchaseHistory(7, "inapp", 10)
        assertEquals("""["STORE","PURCHASE_HISTORY_LIST_REQUEST_RESULT",7,[]]""", lastEvent())

        StoreBridge.consumePurchase(8, "token-1")
        assertEquals("""["STORE","PURCHASES_REQUEST_ERROR",8,"ITEM_NOT_OWNED"]""", lastEvent())

        StoreBridge.querySkuDetails(9, "inapp", arrayListOf("gems_100"))
        assertEquals("""["STORE","SKU_DETAILS_LIST_REQUEST_RESULT",9,[{"productId":"gems_100","type":"inapp"}]]""",
            lastEvent())

        assertEquals(0, StoreBridge.isFeatureSupported(10, "subs"))
    }

    @Test
    fun failuresGoOutAsErrorEventsWithTheirCode() {
        val handler = StoreErrorHandler(AdsErrorHandler())
        val codes = listOf(NoSuchMethodException(), IllegalAccessException(), JSONException("x"),
            InvocationTargetException(null), ClassNotFoundException(), IllegalStateException())
            .map { handler.mapErrorCode(it) }
        assertEquals(listOf(StoreResultCode.NO_SUCH_METHOD, StoreResultCode.ILLEGAL_ACCESS, StoreResultCode.JSON_ERROR,
            StoreResultCode.INVOCATION_TARGET, StoreResultCode.CLASS_NOT_FOUND, StoreResultCode.UNKNOWN_ERROR), codes)

        // The error event carries the request id, the code's name and the exception's message, in
        // that order.
        handler.reportError(StoreEvent.SKU_DETAILS_LIST_REQUEST_ERROR, 4, ClassNotFoundException("no billing"))
        assertEquals("""["STORE","SKU_DETAILS_LIST_REQUEST_ERROR",4,"CLASS_NOT_FOUND","no billing"]""", lastEvent())
    }
}
