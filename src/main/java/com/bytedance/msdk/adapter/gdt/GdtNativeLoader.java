/*
 * Loads native ads from the ad network SDK for the mediation layer, choosing template (express)
 * ads or self-rendered (unified) ads by the slot's express flag. realLoader stores the context and
 * slot, then one load method builds the SDK ad object, applies video duration limits, video
 * options and the download-confirm policy, and requests the slot's ad count. Results arrive in the
 * two listener fields, which wrap each returned ad with a fresh bridge and report the list through
 * notifyAdSuccess, or report failure through notifyAdFailed. The static listenerMap links each
 * express ad view to its wrapper, so later render, exposure, click and close callbacks reach the
 * right ad.
 */
package com.bytedance.msdk.adapter.gdt;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtNativeLoader extends MediationAdLoaderImpl {
    public Context context;
    public MediationAdSlotValueSet slotValueSet;
    /**
     * Static, so it is shared by every loader instance; entries are added in onADLoaded and
     * removed only in onADClosed, so callbacks for a view that was never added or is already
     * closed find null and do nothing.
     */
    public static Map<NativeExpressADView, GdtNativeExpressAd> listenerMap = new HashMap<>();

    /**
     * Starts from width -1 and the adaptive height -2, and replaces the width only when the slot
     * gives a positive express width; the float width is truncated, so 320.7 becomes 320, while
     * height stays -2 in both cases.
     */
    public final ADSize buildAdSize(MediationAdSlotValueSet mMediationAdSlot) {
        ADSize adSize;

        int w = -1;
        int h = -2; // -2 表示自适应高度
        adSize = new ADSize(w, h);

        if (mMediationAdSlot.getExpressWidth() > 0) {
            adSize = new ADSize((int) mMediationAdSlot.getExpressWidth(), h);
        }

        return adSize;
    }

    public final void loadExpressAd(Context context, MediationAdSlotValueSet mMediationAdSlot) {

        NativeExpressAD nativeExpressAD;
        // Server bidding passes getAdm() as an extra constructor argument; otherwise the plain
        // constructor is used, and both route results to expressListener.
        if (isServerBidding()) {
            nativeExpressAD = new NativeExpressAD(context, buildAdSize(mMediationAdSlot), mMediationAdSlot.getADNId(), expressListener,getAdm());
        } else {
            nativeExpressAD = new NativeExpressAD(context, buildAdSize(mMediationAdSlot), mMediationAdSlot.getADNId(), expressListener);
        }

        int max = mMediationAdSlot.getGdtMaxVideoDuration();
        int min = mMediationAdSlot.getGdtMinVideoDuration();
        // Zero or negative durations are skipped, leaving the SDK's own limits; min and max are
        // set independently, so min 5 with max 0 sets only the minimum.
        if (min > 0)
            nativeExpressAD.setMinVideoDuration(min);
        if (max > 0)
            nativeExpressAD.setMaxVideoDuration(max);


        // A ready VideoOption is passed through, a GMAdSlotGDTOption is copied field by field into
        // a builder, and anything else, including null, yields a default-built option.
        if (mMediationAdSlot.getGdtVideoOption() instanceof VideoOption) {
            VideoOption videoOption = (VideoOption) mMediationAdSlot.getGdtVideoOption();
            nativeExpressAD.setVideoOption(videoOption);
        } else if (mMediationAdSlot.getGdtVideoOption() instanceof GMAdSlotGDTOption) {
            GMAdSlotGDTOption gmAdSlotVideoOption = (GMAdSlotGDTOption) mMediationAdSlot.getGdtVideoOption();
            VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
            if (gmAdSlotVideoOption != null) {
                videoOptionBuilder.setAutoPlayPolicy(gmAdSlotVideoOption.getGDTAutoPlayPolicy());//设置视频自动播放的策略
                videoOptionBuilder.setAutoPlayMuted(gmAdSlotVideoOption.isGDTAutoPlayMuted());//设置视频自动播放时是否静音
                videoOptionBuilder.setDetailPageMuted(gmAdSlotVideoOption.isGDTDetailPageMuted());//设置视频详情页是否静音
                videoOptionBuilder.setEnableDetailPage(gmAdSlotVideoOption.isGDTEnableDetailPage());//设置视频点击是否打开详情页
                videoOptionBuilder.setEnableUserControl(gmAdSlotVideoOption.isGDTEnableUserControl());//设置是否可获得视频播放时的控制权
            }
            VideoOption gdtOption = videoOptionBuilder.build();
            nativeExpressAD.setVideoOption(gdtOption);
        } else {
            VideoOption gdtOption = new VideoOption.Builder().build();
            nativeExpressAD.setVideoOption(gdtOption);
        }

        // The policy may arrive as the SDK enum or as an Integer code: 0 maps to Default, 1 to
        // NOConfirm, and any other integer leaves setDownAPPConfirmPolicy uncalled; a null or
        // other-typed value sets Default.
        DownAPPConfirmPolicy downAPPConfirmPolicy = DownAPPConfirmPolicy.Default;
        if (mMediationAdSlot.getGdtDownAPPConfirmPolicy() instanceof DownAPPConfirmPolicy) {
            downAPPConfirmPolicy = (DownAPPConfirmPolicy) mMediationAdSlot.getGdtDownAPPConfirmPolicy();
            nativeExpressAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
        } else if (mMediationAdSlot.getGdtDownAPPConfirmPolicy() instanceof Integer) {
            int actionType = (int) mMediationAdSlot.getGdtDownAPPConfirmPolicy();
            switch (actionType) {
                case 0:
                    downAPPConfirmPolicy = DownAPPConfirmPolicy.Default;
                    nativeExpressAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
                    break;
                case 1:
                    downAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm;
                    nativeExpressAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
                    break;
                default:
                    break;
            }
        } else {
            nativeExpressAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
        }

        // getAdCount() is the number of ads requested; the views come back asynchronously in
        // expressListener.onADLoaded.
        nativeExpressAD.loadAD(mMediationAdSlot.getAdCount());
    }


    /**
     * Same steps as loadExpressAd for self-rendered ads, but the id comes from getAdnId() rather
     * than the slot, no ad size is built and no video option is set.
     */
    public final void loadUnifiedAd(Context context, MediationAdSlotValueSet mMediationAdSlot) {
        NativeUnifiedAD unifiedAD;
        if (isServerBidding()) {
            unifiedAD = new NativeUnifiedAD(context, getAdnId(), unifiedListener,getAdm());
        } else {
            unifiedAD = new NativeUnifiedAD(context, getAdnId(), unifiedListener);
        }

        int max = mMediationAdSlot.getGdtMaxVideoDuration();
        int min = mMediationAdSlot.getGdtMinVideoDuration();
        if (min > 0)
            unifiedAD.setMinVideoDuration(min);
        if (max > 0)
            unifiedAD.setMaxVideoDuration(max);

        DownAPPConfirmPolicy downAPPConfirmPolicy = DownAPPConfirmPolicy.Default;
        if (mMediationAdSlot.getGdtDownAPPConfirmPolicy() instanceof DownAPPConfirmPolicy) {
            downAPPConfirmPolicy = (DownAPPConfirmPolicy) mMediationAdSlot.getGdtDownAPPConfirmPolicy();
            unifiedAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
        } else if (mMediationAdSlot.getGdtDownAPPConfirmPolicy() instanceof Integer) {
            int actionType = (int) mMediationAdSlot.getGdtDownAPPConfirmPolicy();
            switch (actionType) {
                case 0:
                    downAPPConfirmPolicy = DownAPPConfirmPolicy.Default;
                    unifiedAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
                    break;
                case 1:
                    downAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm;
                    unifiedAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
                    break;
                default:
                    break;
            }
        } else {
            unifiedAD.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
        }
        // The unified object uses loadData rather than loadAD, and its results go to
        // unifiedListener.
        unifiedAD.loadData(mMediationAdSlot.getAdCount());
    }

    /**
     * Returns the static map, so every loader instance hands out the same object.
     */
    public Map<NativeExpressADView, GdtNativeExpressAd> getListenerMap() {
        return listenerMap;
    }

    @Override
    public void realLoader(Context context, MediationAdSlotValueSet mMediationAdSlot) {
        // Saved before loading because unifiedListener reads context and slotValueSet when results
        // arrive.
        this.context = context;
        this.slotValueSet = mMediationAdSlot;

        if (mMediationAdSlot.isExpress()) {
            loadExpressAd(context, mMediationAdSlot);

        } else {
            loadUnifiedAd(context, mMediationAdSlot);
        }
    }


    /**
     * 模版广告监听
     */
    public NativeExpressAD.NativeExpressADListener expressListener =new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            // A null error still produces a failure report with code 80001, so a no-ad callback is
            // never left unreported.
            if (adError != null) {
                notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
            }else{
                notifyAdFailed(80001, "adError is null");
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            if (listenerMap != null) {
                GdtNativeExpressAd ad =  listenerMap.get(adView);
                if (ad != null) {
                    ad.notifyRenderFail(adView, 80003, "\u6e32\u67d3\u5931\u8d25");
                }
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            if (listenerMap != null) {
                GdtNativeExpressAd ad = listenerMap.get(adView);
                if (ad != null) {
                    // Reports width -1 and height -2, the same values buildAdSize starts from,
                    // rather than a measured size.
                    ad.notifyRenderSuccess(-1.0F, -2.0F);
                }
            }
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            if (listenerMap != null) {
                GdtNativeExpressAd ad =  listenerMap.get(adView);
                if (ad != null) {
                    ad.notifyOnShowAd();//展示广告
                }
            }
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            if (listenerMap != null) {
                GdtNativeExpressAd ad =  listenerMap.get(adView);
                if (ad != null) {
                    ad.notifyOnClickAd();//点击广告
                }
            }

        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            // The entry is removed even when no wrapper was found, and the view is destroyed
            // afterwards, so later callbacks for that view find nothing in the map.
            if (listenerMap != null) {
                GdtNativeExpressAd ad =  listenerMap.get(adView);
                if (ad != null) {
                    ad.onCloseAd();//关闭广告
                }
                listenerMap.remove(adView);
            }

            if (adView != null) {
                adView.destroy();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {

        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // Views that are null or have no bound data are skipped, so the success list can be
            // shorter than the SDK's list, or even empty, and notifyAdSuccess is still called
            // then.
            if (list != null && list.size() != 0) {
                List<Bridge> result = new ArrayList<>();
                for (NativeExpressADView adView : list) {
                    if (adView != null && adView.getBoundData() != null) {
                        // Each ad gets its own bridge; the wrapper is put in listenerMap before
                        // success is reported, so the render and exposure callbacks that follow
                        // can find it.
                        Bridge gmBridge = getGMBridge();
                        listenerMap.put(adView, new GdtNativeExpressAd(GdtNativeLoader.this, gmBridge, adView));
                        result.add(gmBridge);
                    }
                }
                notifyAdSuccess(result);
            } else {
                notifyAdFailed(80001,"list is empty");
            }
        }
    };

    /**
     * 自渲染广告监听
     */
    public NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            if (list != null && list.size() > 0) {
                List<Bridge> result = new ArrayList<>();
                for (NativeUnifiedADData ad : list) {
                    // Null entries are skipped rather than failing the whole batch.
                    if (ad == null)
                        continue;
                    Bridge gmBridge = getGMBridge();
                    FrameLayout.LayoutParams params = null;
                    Object layoutParams;
                    // Logo layout params are used only when the slot supplies a
                    // FrameLayout.LayoutParams; otherwise null is passed on.
                    if (slotValueSet != null && (layoutParams = slotValueSet.getGdtNativeLogoParams()) instanceof FrameLayout.LayoutParams)
                        params = (FrameLayout.LayoutParams) layoutParams;
                    //构建桥接数据，给上层回调
                    GdtNative gdtNative = new GdtNative(context, GdtNativeLoader.this, gmBridge, ad, params);
                    // The bridge handed to GdtNative together with the ad data is the one the
                    // caller receives.
                    result.add(gmBridge);
                }
                notifyAdSuccess(result);
            } else {
                // A null or empty list is reported as failure code 80001 with a fixed message.
                notifyAdFailed(80001, "\u8bf7\u6c42\u6210\u529f\uff0c\u4f46\u65e0\u5e7f\u544a\u53ef\u7528");
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Same reporting as the express onNoAD, but with its own fallback message when the
            // error is null.
            if (adError != null) {
                notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                notifyAdFailed(80001, "\u8bf7\u6c42\u5931\u8d25");
            }

        }
    };

}
