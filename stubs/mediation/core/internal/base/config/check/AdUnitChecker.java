package mediation.core.internal.base.config.check;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdSlot;

/** Stand-in for the GroMore core's ad unit config check: 0 when the unit may load, -1 without an id. */
public class AdUnitChecker {
    private static final AdUnitChecker INSTANCE = new AdUnitChecker();

    public static AdUnitChecker getInstance() {
        return INSTANCE;
    }

    public int checkAdUnit(String adUnitId, AdSlot adSlot) {
        return TextUtils.isEmpty(adUnitId) || adSlot == null ? -1 : 0;
    }
}
