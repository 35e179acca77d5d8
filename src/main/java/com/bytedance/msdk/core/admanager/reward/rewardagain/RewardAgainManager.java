/*
 * Offers a user a second rewarded video ("reward again") after the first reward is verified, gated
 * by per-ad-unit rules, style items and a daily show count. Static maps hold the parsed style
 * items (keyed by ra_id) and rules (keyed by ad unit id), shared by all instances; show counts are
 * persisted through SharedPrefsStore. An instance is built for one ad slot, then gets an activity
 * and extra params, is marked verified, and shows a confirm dialog in the attached activity or in
 * a separate dialog activity. Confirming runs the checks, then loads and shows a new ad whose
 * close events go to the reward listener and whose other events go to the fallback listener.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mediation.core.internal.base.AppContextHolder;
import mediation.core.internal.base.frequency.ShowFrequencyController;
import mediation.core.internal.base.reward.RewardAdLoader;
import mediation.core.internal.base.config.check.AdUnitChecker;
import mediation.core.internal.base.breaker.RequestCircuitBreaker;
import mediation.core.internal.report.RewardAgainReporter;
import mediation.core.internal.util.SharedPrefsStore;

import com.bytedance.ad.sdk.ad_mediation_sdk.R;
import com.bytedance.msdk.adapter.util.DownloadImageTask;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardAgainManager {
    /**
     * Style items keyed by ra_id; rules refer to them through getRaId(), and a rule whose ra_id
     * has no entry fails check 3 in canShowRewardAgain.
     */
    public final static Map<String, RewardAgainItem> rewardAgainItems = new ConcurrentHashMap<>();
    /**
     * Rules keyed by ad unit id, written by addRule and removeRule.
     */
    public final static Map<String, RewardAgainRule> rewardAgainRules = new ConcurrentHashMap<>();
    public final Context context;
    public final AdSlot adSlot;
    public final GMAdSlotRewardVideo rewardVideoSlot;
    public Map<TTAdConstant.GroMoreExtraKey, Object> extraParams;
    public Activity activity;
    /**
     * Set by whichever of load success, load failure or the 10 s timeout happens first, so only
     * that one acts; nothing here clears it, so each instance handles one load outcome.
     */
    public volatile boolean rewardHandled = false;
    /**
     * Set only by markRewardVerified and never cleared; until then canShowRewardAgain returns 1.
     */
    public volatile boolean rewardVerified = false;
    public GMRewardedAdListener rewardListener;
    public GMRewardedAdListener fallbackListener;

    /**
     * A null or empty array changes nothing, non-object entries are skipped, existing entries are
     * kept, and a later entry with the same ra_id replaces an earlier one.
     */
    public static void parseRewardAgainItems(JSONArray rewardAgainArray) {
        if (null != rewardAgainArray && rewardAgainArray.length() > 0) {
            for (int i = 0; i < rewardAgainArray.length(); i++) {
                JSONObject rewardAgainObject = rewardAgainArray.optJSONObject(i);
                if (null != rewardAgainObject) {
                    RewardAgainItem item = new RewardAgainItem();
                    item.setRaId(rewardAgainObject.optString("ra_id"));
                    item.setTitle(rewardAgainObject.optString("title"));
                    item.setPicUrl(rewardAgainObject.optString("pic_url"));
                    item.setBtnOk(rewardAgainObject.optString("btn_ok"));
                    item.setBtnCancel(rewardAgainObject.optString("btn_cancel"));
                    rewardAgainItems.put(item.getRaId(), item);
                }
            }
        }
    }

    /**
     * Ignores an empty id or a null rule; an existing rule for the same id is replaced.
     */
    public static void addRule(String adUnitId, RewardAgainRule rewardAgainRule) {
        if (!TextUtils.isEmpty(adUnitId) && null != rewardAgainRule) {
            rewardAgainRules.put(adUnitId, rewardAgainRule);
        }
    }

    public static void removeRule(String adUnitId) {
        if (!TextUtils.isEmpty(adUnitId)) {
            rewardAgainRules.remove(adUnitId);
        }
    }

    // Show counts are stored per day as {date: {adUnitId: count}}
    public static int getShowCount(String sessionId) {
        // Stays 0 when nothing is stored, today has no entry, the id has no count yet, or the
        // stored text is not valid JSON (the exception is only printed).
        int showCount = 0;
        SharedPrefsStore sh = SharedPrefsStore.getInstance(null, AppContextHolder.getContext());
        String countStr = sh.getString("ra_show_count");
        if (!TextUtils.isEmpty(countStr)) {
            try {
                JSONObject jsonObject = new JSONObject(countStr);
                JSONObject jsonObject1 = jsonObject.optJSONObject(getTodayKey());
                if (null != jsonObject1) {
                    showCount = jsonObject1.optInt(sessionId, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return showCount;
    }

    /**
     * Reads, changes and rewrites the whole stored object; for example, if today's entry holds
     * {unit: 2}, a call for unit writes {unit: 3}, and the first call ever writes a fresh object
     * with a count of 1.
     */
    public static void incrementShowCount(String sessionId) {
        SharedPrefsStore sh = SharedPrefsStore.getInstance(null, AppContextHolder.getContext());
        String countStr = sh.getString("ra_show_count");
        try {
            if (TextUtils.isEmpty(countStr)) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put(sessionId, 1);
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put(getTodayKey(), jsonObject1);
                sh.putString("ra_show_count", jsonObject2.toString());
            } else {
                JSONObject jsonObject = new JSONObject(countStr);
                String todayKey = getTodayKey();
                JSONObject jsonObject1 = jsonObject.optJSONObject(todayKey);
                // A missing entry for today means the stored data belongs to earlier days; they
                // are dropped so old days do not pile up, and counting starts again from zero.
                if (null == jsonObject1) {
                    jsonObject = new JSONObject();
                    jsonObject1 = new JSONObject();
                }
                jsonObject1.put(sessionId, jsonObject1.optInt(sessionId, 0) + 1);
                jsonObject.put(todayKey, jsonObject1);
                sh.putString("ra_show_count", jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built from the device's current local date in day-month-year form; a new formatter is made
     * per call, so no formatter instance is shared between threads, and a new day gives a new key,
     * which resets the daily count.
     */
    public static String getTodayKey() {
        SimpleDateFormat td = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return td.format(new Date());
    }

    /**
     * The parameter is looked up as an ad unit id, the key addRule uses.
     */
    public static RewardAgainRule getRule(String sessionId) {
        return rewardAgainRules.get(sessionId);
    }

    public static double getRulePrice(String sessionId) {
        RewardAgainRule rule = rewardAgainRules.get(sessionId);
        // Gives 0.0 when no rule exists for the id.
        return rule != null ? rule.getPrice() : 0.0;
    }

    public RewardAgainManager(Context context,
                              AdSlot adSlot,
                              GMAdSlotRewardVideo rewardVideoSlot,
                              GMRewardedAdListener originListener,
                              GMRewardedAdListener fallbackListener) {
        this.context = context;
        this.adSlot = adSlot;
        this.rewardVideoSlot = rewardVideoSlot;

        // A null listener leaves the field null, and every callback below checks for null before
        // use.
        if (null != originListener) {
            this.rewardListener = originListener;
        }
        if (null != fallbackListener) {
            this.fallbackListener = fallbackListener;
        }
    }

    /**
     * The activity is used both for the in-activity dialog and as the host passed to showRewardAd;
     * extraParams go to showRewardAd unchanged.
     */
    public void attachActivity(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extraParams) {
        this.activity = activity;
        this.extraParams = extraParams;
    }

    public void markRewardVerified() {
        rewardVerified = true;
    }

    /**
     * Null is ignored, so a listener once set cannot be cleared through this setter.
     */
    public void setRewardListener(GMRewardedAdListener listener) {
        if (listener != null) {
            this.rewardListener = listener;
        }
    }

    public void setFallbackListener(GMRewardedAdListener fallbackListener) {
        if (fallbackListener != null) {
            this.fallbackListener = fallbackListener;
        }
    }

    // Returns 0 when the reward-again ad may be loaded, otherwise the code of the failed check
    public int canShowRewardAgain(AdSlot adSlot, RewardAgainRule rule) {
        // The checks run in a fixed order and the first failure decides the code, so a caller sees
        // only one reason even if several apply.
        if (!rewardVerified) {
            Logger.d("TTMediationSDK", "--==--ra: 还未触发rewardVerify");
            return 1;
        }

        // The adSlot parameter hides the field; handleShowResult passes the field itself. The ad
        // unit id keys the show count, frequency checks and unit check.
        String sessionId = adSlot.getAdUnitId();
        // rule must be non-null here. Example: max 3 with 3 shows already stored today returns 2;
        // with 2 shows the check passes.
        int maxShowCount = rule.getMaxShowCount();
        int alreadyShowCount = RewardAgainManager.getShowCount(sessionId);
        if (alreadyShowCount >= maxShowCount) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得展示次数超过限制，限制: " + maxShowCount + ", 已经展示: " + alreadyShowCount);
            return 2;
        }

        RewardAgainItem rewardAgainItem = RewardAgainManager.rewardAgainItems.get(rule.getRaId());
        if (null == rewardAgainItem) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得样式为空");
            return 3;
        }
        if (RequestCircuitBreaker.getInstance().isTripped()) {
            Logger.d("TTMediationSDK", "--==--ra: 命中请求熔断");
            return 4;
        }
        if (!ShowFrequencyController.getInstance().isShowFrequencyAllowed(sessionId)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示频控");
            return 5;
        }
        if (!ShowFrequencyController.getInstance().isShowIntervalAllowed(sessionId)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示间隔");
            return 6;
        }

        // Whatever AdUnitChecker returns becomes the result, and only 0 lets handleShowResult load
        // an ad.
        return AdUnitChecker.getInstance().checkAdUnit(sessionId, adSlot);
    }

    public final void handleShowResult(RewardAgainRule rule, String originSessionId) {
        // The check result is reported before acting, for success and failure alike.
        int canShowRewardAgain = canShowRewardAgain(adSlot, rule);
        RewardAgainReporter.reportCheckResult(adSlot, originSessionId, canShowRewardAgain);

        if (canShowRewardAgain == 0) {
            loadRewardAd();
        } else {
            // Any failed check closes the flow through the reward listener, so the caller gets a
            // close instead of a second ad.
            if (null != rewardListener) {
                rewardListener.onRewardedAdClosed();
            }
        }
    }

    public void showRewardAgainDialog(RewardAgainRule rule, String originSessionId) {
        // The dialog needs a live activity window; a missing, finishing or destroyed activity
        // falls back to the separate dialog activity.
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {

            Dialog dialog = new Dialog(activity);
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            final View dialogView = inflater.inflate(R.layout.reward_again_dialog, null);

            ImageView pic = dialogView.findViewById(R.id.ra_pic);
            TextView title = dialogView.findViewById(R.id.ra_title);
            TextView btnOk = dialogView.findViewById(R.id.ra_btn_ok);
            TextView btnCancel = dialogView.findViewById(R.id.ra_btn_cancel);

            // If the rule's ra_id has no item, the dialog still shows with whatever texts the
            // layout defines.
            RewardAgainItem rewardAgainItem = RewardAgainManager.rewardAgainItems.get(rule.getRaId());
            if (null != rewardAgainItem) {
                title.setText(rewardAgainItem.getTitle());
                btnOk.setText(rewardAgainItem.getBtnOk());
                btnCancel.setText(rewardAgainItem.getBtnCancel());
                if (!TextUtils.isEmpty(rewardAgainItem.getPicUrl())) {
                    // The picture downloads in the background, so the dialog appears before the
                    // image is set.
                    new DownloadImageTask(pic).execute(rewardAgainItem.getPicUrl());
                }
            }

            // Confirm runs the checks and may start a load; the dialog is dismissed after that
            // call returns.
            btnOk.setOnClickListener(v -> {
                handleShowResult(rule, originSessionId);
                dialog.dismiss();
            });

            // Cancel closes the flow and reports the refusal.
            btnCancel.setOnClickListener(v -> {
                notifyClosed(originSessionId);
                dialog.dismiss();
            });

            dialog.setContentView(dialogView);
            // Touching outside and the back key cannot dismiss the dialog, so the flow ends only
            // through one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            Logger.d("TTMediationSDK", "--==-- reward again show activity dialog");
            showRewardAgainActivity(rule, originSessionId);
        }
    }

    /**
     * Reached from the cancel paths only; a failed check in handleShowResult closes without this
     * cancel report.
     */
    public final void notifyClosed(String originSessionId) {
        if (null != rewardListener) {
            rewardListener.onRewardedAdClosed();
        }
        RewardAgainReporter.reportCancel(adSlot, originSessionId);
    }

    /**
     * Carries the item and the two button actions to the dialog activity, which cannot receive
     * these objects through the Intent used here.
     */
    public static class RewardAgainState {
        public RewardAgainItem item;
        public Runnable onConfirm;
        public Runnable onCancel;
    }

    // Shared with GMRewardAgainDialogActivity when no usable activity is attached
    public static RewardAgainState dialogState = new RewardAgainState();

    public static RewardAgainState getDialogState() {
        return dialogState;
    }

    /**
     * Clears the fields of whatever object dialogState points to at call time.
     */
    public static void clearDialogState() {
        dialogState.item = null;
        dialogState.onConfirm = null;
        dialogState.onCancel = null;
    }

    public final void showRewardAgainActivity(RewardAgainRule rule, String originSessionId) {
        // A fresh object replaces any earlier pending state, so only the latest request's
        // callbacks are reachable.
        dialogState = new RewardAgainState();
        // item is null when the rule's ra_id has no parsed style.
        dialogState.item = RewardAgainManager.rewardAgainItems.get(rule.getRaId());
        // Each callback clears the shared state after acting, so its callbacks are dropped once
        // one of them has run.
        dialogState.onConfirm = () -> {
            handleShowResult(rule, originSessionId);
            clearDialogState();
        };
        dialogState.onCancel = () -> {
            notifyClosed(originSessionId);
            clearDialogState();
        };

        Intent intent = new Intent(AppContextHolder.getContext(), GMRewardAgainDialogActivity.class);
        // Started from the application context, not an activity, and Android requires NEW_TASK for
        // that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    public void loadRewardAd() {
        // A new loader per call, bound to this slot's ad unit id; listeners are set before loading
        // so no event from the new ad is missed.
        final RewardAdLoader raRewardAd = new RewardAdLoader(this.context, adSlot.getAdUnitId());
        bindAdListeners(raRewardAd);

        // Marks the shared slot as a reward-again request before it is passed to loadAd.
        adSlot.setIsRa(1);
        raRewardAd.loadAd(adSlot, rewardVideoSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Load and cache callbacks both lead to one show, because the first to run sets
                // rewardHandled.
                doShowAfterLoadSuccess();
            }

            @Override
            public void onRewardVideoCached() {
                doShowAfterLoadSuccess();
            }

            private void doShowAfterLoadSuccess() {
                if (!rewardHandled) {
                    rewardHandled = true;
                    // Uses the activity from attachActivity, which may be null if it was never
                    // called.
                    raRewardAd.showRewardAd(activity, extraParams);
                }
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                // A failure after a show or timeout has already been handled is ignored.
                if (!rewardHandled) {
                    rewardHandled = true;
                    if (null != rewardListener) {
                        rewardListener.onRewardedAdClosed();
                    }
                }
            }
        });

        // Give up and close if the ad has not loaded in 10 s; a rewarded video takes seconds to
        // load, so a shorter wait would close loads that were about to succeed
        ThreadHelper.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 10000 ms later on the UI thread; if the ad has already loaded or failed,
                // rewardHandled is set and this does nothing.
                if (!rewardHandled) {
                    rewardHandled = true;
                    if (null != rewardListener) {
                        rewardListener.onRewardedAdClosed();
                    }
                }
            }
        }, 10000);
    }

    /**
     * Both listeners send close events to rewardListener and every other event to
     * fallbackListener, so the caller's close logic runs once the second ad ends.
     */
    public final void bindAdListeners(final RewardAdLoader raRewardAd) {
        raRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                // Only this first-play show raises the daily count that check 2 reads; the
                // play-again listener below does not count.
                RewardAgainManager.incrementShowCount(adSlot != null ? adSlot.getAdUnitId() : "");
                if (null != fallbackListener) {
                    fallbackListener.onRewardedAdShow();
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (null != fallbackListener) {
                    fallbackListener.onRewardedAdShowFail(adError);
                }
            }

            @Override
            public void onRewardClick() {
                if (null != fallbackListener) {
                    fallbackListener.onRewardClick();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                if (null != fallbackListener) {
                    fallbackListener.onRewardVerify(rewardItem);
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (null != rewardListener) {
                    rewardListener.onRewardedAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != fallbackListener) {
                    fallbackListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (null != fallbackListener) {
                    fallbackListener.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (null != fallbackListener) {
                    fallbackListener.onSkippedVideo();
                }
            }
        });

        // Same routing as above for a replay within the new ad, without touching the show count.
        raRewardAd.setRewardPlayAgainListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                if (null != fallbackListener) {
                    fallbackListener.onRewardedAdShow();
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (null != fallbackListener) {
                    fallbackListener.onRewardedAdShowFail(adError);
                }
            }

            @Override
            public void onRewardClick() {
                if (null != fallbackListener) {
                    fallbackListener.onRewardClick();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                if (null != fallbackListener) {
                    fallbackListener.onRewardVerify(rewardItem);
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (null != rewardListener) {
                    rewardListener.onRewardedAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != fallbackListener) {
                    fallbackListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (null != fallbackListener) {
                    fallbackListener.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (null != fallbackListener) {
                    fallbackListener.onSkippedVideo();
                }
            }
        });
    }
}
