package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.NativeAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.ADI;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK's template (express) native ad: settings and loads made before the
 * delegate exists are kept and passed on when it arrives.
 */
public class NativeExpressAD extends NativeAbstractAD {
    private final ADSize size;
    private final NativeExpressADListener listener;
    private final String token;
    private int minVideoDuration;
    private int maxVideoDuration;
    private VideoOption videoOption;
    private final List<Integer> pendingLoads = new ArrayList<>();

    public interface NativeExpressADListener extends NativeAbstractAD.BasicADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.size = size;
        this.listener = listener;
        this.token = token;
        initAd(context, posId);
    }

    @Override
    public Object createDelegate(Context context, POFactory factory, String appId, String posId, String devId) {
        return factory.getNativeExpressADDelegate(context, size, appId, posId, token, listener);
    }

    @Override
    public void onError(int errorCode) {
        if (listener != null) {
            AdError error = AdErrorConvertor.formatErrorCode(errorCode);
            listener.onNoAD(error);
        }
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
        if (delegate != null) {
            ((NEADI) delegate).setMinVideoDuration(seconds);
        }
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
        if (delegate != null) {
            ((NEADI) delegate).setMaxVideoDuration(seconds);
        }
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
        if (delegate != null) {
            ((NEADI) delegate).setVideoOption(option);
        }
    }

    public void loadAD(int count) {
        if (!checkState()) {
            return;
        }
        if (hasDelegate()) {
            ((NEADI) delegate).loadAd(count);
        } else {
            pendingLoads.add(count);
        }
    }

    @Override
    public void attachDelegate(ADI adi) {
        super.attachDelegate(adi);
        NEADI d = (NEADI) adi;
        d.setMinVideoDuration(minVideoDuration);
        d.setMaxVideoDuration(maxVideoDuration);
        if (videoOption != null) {
            d.setVideoOption(videoOption);
        }
        for (Integer count : pendingLoads) {
            d.loadAd(count);
        }
        pendingLoads.clear();
    }
}
