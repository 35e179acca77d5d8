/*
 * Wraps a unified banner ad. It keeps the view, the listener and the settings in fields, and
 * forwards loads, settings and lifecycle calls to a_4 as a UBVI once a_4 is set. Settings made
 * early are re-applied in a(Object), and loadAD calls made while b() is false are counted and
 * replayed there. a(Context, ...) builds the delegate through the POFactory with the listener
 * adapter, so callbacks and any extra listeners reach the caller; b(int) reports errors through
 * onNoAD.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.IReward;
import com.qq.e.comm.pi.NFBI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.UBVI;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.concurrent.atomic.AtomicInteger;

class UnifiedBannerAD extends LiteAbstractAD
		implements NFBI, IReward {

	/**
	 * Default for refreshInterval, which a(Object) sends even if setRefresh2 was never called.
	 */
	private static final int INVALID_REFRESH_INTERVAL = 30;

	public UnifiedBannerView view;
	public UnifiedBannerADListener listener;

	public DownAPPConfirmPolicy downAPPConfirmPolicy;

	public int refreshInterval = INVALID_REFRESH_INTERVAL;

	// loadAD calls made before the delegate was ready
	public AtomicInteger pendingLoadCount = new AtomicInteger(0);

	/**
	 * Built once from the constructor's listener, so later changes to the listener field do not
	 * reach it; negative-feedback and reward listeners are attached to this adapter.
	 */
	public final ADListenerAdapter listenerAdapter;
	public LoadAdParams loadAdParams = null;

	public volatile ServerSideVerificationOptions serverSideVerificationOptions;

	/**
	 * Runs the two-argument constructor first, so view, listener and listenerAdapter are set
	 * before the ids are passed on.
	 */
	public UnifiedBannerAD(Activity activity, UnifiedBannerView view, String posId,
			UnifiedBannerADListener listener) {
		this(view, listener);
		a(activity, posId);
	}

	public UnifiedBannerAD(Activity activity, UnifiedBannerView view, String appId,
			String posId, UnifiedBannerADListener listener) {
		this(view, listener);
		a(activity, appId, posId);
	}

	public UnifiedBannerAD(UnifiedBannerView view,
			UnifiedBannerADListener listener) {
		this.listener = listener;
		this.view = view;
		this.listenerAdapter = new ADListenerAdapter(listener);
	}

	/**
	 * While b() is false, the call is only counted in pendingLoadCount, for a(Object) to replay
	 * later.
	 */
	public void loadAD() {
		if (!a()) {
			return;
		}
		if (!b()) {
			pendingLoadCount.incrementAndGet();
		} else {
			if (this.a_4 != null) {
				((UBVI) this.a_4).fetchAd();
			} else {
				a("loadAD");
			}
		}
	}

	/**
	 * Stores the policy even when it is null, but forwards it only when it is non-null and a_4 is
	 * set; otherwise a(Object) applies it later.
	 */
	public void setDownAPPConfirmPolicy2(
			DownAPPConfirmPolicy downAPPConfirmPolicy) {
		this.downAPPConfirmPolicy = downAPPConfirmPolicy;
		if (this.downAPPConfirmPolicy != null) {
			if (this.a_4 != null) {
				((UBVI) this.a_4)
						.setDownAPPConfirmPolicy(this.downAPPConfirmPolicy);
			}
		}
	}

	public void setRefresh2(int interval) {
		this.refreshInterval = interval;
		if (this.a_4 != null) {
			((UBVI) this.a_4).setRefresh(this.refreshInterval);
		}
	}

	public void setLoadAdParams(LoadAdParams loadAdParams) {
		this.loadAdParams = loadAdParams;
		if (this.a_4 != null) {
			((UBVI) this.a_4).setLoadAdParams(loadAdParams);
		}
	}

	@Override
	public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
		this.serverSideVerificationOptions = options;
		if (this.a_4 != null) {
			((UBVI) this.a_4).setServerSideVerificationOptions(options);
		}
	}

	/**
	 * When a_4 is not set, nothing is torn down and only a("destroy") runs.
	 */
	public void destroy() {
		if (this.a_4 != null) {
			((UBVI) this.a_4).destroy();
		} else {
			a("destroy");
		}
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (this.a_4 != null) {
			((UBVI) this.a_4).onWindowFocusChanged(hasFocus);
		}
	}

	/**
	 * Returns null when a_4 is not set.
	 */
	public String getAdNetWorkName() {
		if (this.a_4 != null) {
			return ((UBVI) this.a_4).getAdNetWorkName();
		} else {
			a("getAdNetWorkName");
			return null;
		}
	}

    @Override
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        listenerAdapter.setNegativeFeedbackListener(listener);
    }

    /**
     * The Context is cast to Activity, so it must be one.
     */
    @Override
    public Object a(Context context,
                       POFactory poFactory,
                       String appId,
                       String posId,
                       String extraInfo) {
        return poFactory.getUnifiedBannerViewDelegate(this.view,
                (Activity) context, appId, posId, extraInfo,
                this.listenerAdapter);
    }

    /**
     * When the listener is null, the formatted error is dropped.
     */
    @Override
    public void b(int errorCode) {
        if (this.listener != null) {
            this.listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        }
    }

    @Override
    public void a(Object delegate) {
        UBVI bannerDelegate = (UBVI) delegate;
        DownAPPConfirmPolicy downAPPConfirmPolicy = this.downAPPConfirmPolicy;
        if (downAPPConfirmPolicy != null) {
            this.setDownAPPConfirmPolicy2(downAPPConfirmPolicy);
        }
        int refreshInterval = this.refreshInterval;
        this.setRefresh2(refreshInterval);
        LoadAdParams loadAdParams = this.loadAdParams;
        this.setLoadAdParams(loadAdParams);
        // These options may be null and are set directly on the passed object, not through the
        // setter.
        bannerDelegate.setServerSideVerificationOptions(serverSideVerificationOptions);
        // Replays each counted call: with two pending, getAndDecrement returns 2 and then 1, so
        // loadAD runs twice, and the loop stops when it reads 0.
        while (pendingLoadCount.getAndDecrement() > 0) {
            loadAD();
        }
    }

	@Override
	public void setRewardListener(ADRewardListener listener) {
		listenerAdapter.setAdRewardListener(listener);
	}
}
