package com.qq.e.comm.managers.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.banner2.ADListenerAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.UBVI;

import java.util.ArrayList;
import java.util.List;

/**
 * Example of the host's part for the GDT wrappers: a stand-in SDK plugin whose delegates answer
 * on the main looper as the ad network would, every load filled, and keep what they were told.
 */
public class ExampleGdtPlugin implements POFactory {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final List<Object> delegates = new ArrayList<>();

    /** Settings common to the delegates. */
    public static class Base {
        public final String appId;
        public final String posId;
        public DownAPPConfirmPolicy policy;
        public int minVideoDuration;
        public int maxVideoDuration;

        Base(String appId, String posId) {
            this.appId = appId;
            this.posId = posId;
        }

        public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
            this.policy = policy;
        }

        public String getAdNetWorkName() {
            return "gdt";
        }

        public void setMinVideoDuration(int seconds) {
            minVideoDuration = seconds;
        }

        public void setMaxVideoDuration(int seconds) {
            maxVideoDuration = seconds;
        }
    }

    public static class Banner extends Base implements UBVI {
        private final ADListenerAdapter listener;
        public int fetches;
        public int refresh;
        public boolean destroyed;

        Banner(String appId, String posId, ADListenerAdapter listener) {
            super(appId, posId);
            this.listener = listener;
        }

        @Override
        public void fetchAd() {
            fetches++;
            // Unlike a live network, every fetch is filled: the banner always hears received and
            // then exposure on the main looper, and never a no-ad event.
            MAIN.post(() -> {
                listener.onADEvent(new ADEvent(ADListenerAdapter.EVENT_RECEIVED));
                listener.onADEvent(new ADEvent(ADListenerAdapter.EVENT_EXPOSURE));
            });
        }

        @Override
        public void setRefresh(int seconds) {
            refresh = seconds;
        }

        /**
         * Load parameters, verification options and window focus are all ignored by this banner
         * delegate.
         */
        @Override
        public void setLoadAdParams(LoadAdParams params) {
        }

        @Override
        public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }
    }

    public static class Hybrid implements HADI {
        private final HybridADListener listener;
        public final List<String> urls = new ArrayList<>();

        Hybrid(HybridADListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadUrl(String url) {
            // No page is fetched: the URL is only recorded and onLoadFinished fires at once on the
            // calling thread, so onError never comes from here.
            urls.add(url);
            listener.onLoadFinished();
        }
    }

    public static class Native extends Base implements NUADI {
        private final ADListener listener;
        public final List<Integer> loads = new ArrayList<>();

        Native(String appId, String posId, ADListener listener) {
            super(appId, posId);
            this.listener = listener;
        }

        @Override
        public void loadData(int count) {
            loads.add(count);
            final List<NativeUnifiedADData> ads = new ArrayList<>();
            // This always gives exactly count ads, and none when count is zero, where a live
            // network may fill fewer.
            for (int i = 0; i < count; i++) {
                final String title = posId + " ad " + (i + 1);
                ads.add(() -> title);
            }
            MAIN.post(() -> listener.onADEvent(new ADEvent(100, ads)));
        }

        @Override
        public void loadData(int count, LoadAdParams params) {
            loadData(count);
        }

        @Override
        public void setCategories(List<String> categories) {
        }

        @Override
        public void setVastClassName(String name) {
        }
    }

    public static class Express extends Base implements NEADI {
        private final Context context;
        private final NativeExpressAD.NativeExpressADListener listener;
        public final ADSize size;
        public final String token;
        public VideoOption videoOption;
        public final List<Integer> loads = new ArrayList<>();

        Express(Context context, ADSize size, String appId, String posId, String token,
                NativeExpressAD.NativeExpressADListener listener) {
            super(appId, posId);
            this.context = context;
            this.size = size;
            this.token = token;
            this.listener = listener;
        }

        @Override
        public void loadAd(int count) {
            loads.add(count);
            MAIN.post(() -> {
                List<NativeExpressADView> views = new ArrayList<>();
                // Every load is filled and each view then reports render success, so onRenderFail
                // and onNoAD never come from this delegate.
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, posId + " ad " + (i + 1)));
                }
                listener.onADLoaded(views);
                for (NativeExpressADView v : views) {
                    listener.onRenderSuccess(v);
                }
            });
        }

        @Override
        public void setVideoOption(VideoOption option) {
            videoOption = option;
        }
    }

    @Override
    public UBVI getUnifiedBannerViewDelegate(UnifiedBannerView view, Activity activity, String appId, String posId,
            String extraInfo, ADListenerAdapter listener) {
        return add(new Banner(appId, posId, listener));
    }

    @Override
    public HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
        return add(new Hybrid(listener));
    }

    @Override
    public NUADI getNativeAdManagerDelegate(Context context, String appId, String posId, String extraInfo,
            ADListener listener) {
        return add(new Native(appId, posId, listener));
    }

    @Override
    public NEADI getNativeExpressADDelegate(Context context, ADSize size, String appId, String posId, String token,
            NativeExpressAD.NativeExpressADListener listener) {
        return add(new Express(context, size, appId, posId, token, listener));
    }

    private <T> T add(T delegate) {
        delegates.add(delegate);
        return delegate;
    }
}
