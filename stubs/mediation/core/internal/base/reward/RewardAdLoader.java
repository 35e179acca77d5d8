package mediation.core.internal.base.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Map;

/**
 * Stand-in for the GroMore core's rewarded ad: a load answers after LOAD_MILLIS, as a network
 * would, with "loaded" then "cached"; a show on a live activity runs show, reward, video complete
 * and close in order, and fails without one.
 */
public class RewardAdLoader {
    public static final long LOAD_MILLIS = 1500;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;
    private boolean loaded;

    public RewardAdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void loadAd(AdSlot adSlot, GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        MAIN.postDelayed(() -> {
            loaded = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, LOAD_MILLIS);
    }

    public void showRewardAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        if (listener == null) {
            return;
        }
        if (!loaded || activity == null || activity.isFinishing()) {
            listener.onRewardedAdShowFail(new AdError(-1, "ad not ready or no activity to show on"));
            return;
        }
        MAIN.post(() -> {
            listener.onRewardedAdShow();
            listener.onRewardVerify(new RewardItem() {
                @Override
                public boolean rewardVerify() {
                    return true;
                }

                @Override
                public Map<String, Object> getCustomData() {
                    return null;
                }
            });
            listener.onVideoComplete();
            listener.onRewardedAdClosed();
        });
    }
}
