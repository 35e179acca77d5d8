package mediation.core.internal.report;

import android.util.Log;

import com.bytedance.msdk.api.AdSlot;

/** Stand-in for the GroMore core's event reporting of the "reward again" offer; it logs. */
public final class RewardAgainReporter {
    private RewardAgainReporter() {
    }

    public static void reportCheckResult(AdSlot adSlot, String originSessionId, int result) {
        Log.d("RewardAgainReporter", "check " + adSlot.getAdUnitId() + " " + originSessionId + ": " + result);
    }

    public static void reportCancel(AdSlot adSlot, String originSessionId) {
        Log.d("RewardAgainReporter", "cancel " + adSlot.getAdUnitId() + " " + originSessionId);
    }
}
