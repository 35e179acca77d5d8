package com.qq.e.ads.banner2;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's banner event adapter: turns the delegate's raw events into the
 * banner, reward and complaint callbacks.
 */
public class ADListenerAdapter implements ADListener {
    public static final int EVENT_RECEIVED = 100;
    public static final int EVENT_NO_AD = 101;
    public static final int EVENT_EXPOSURE = 103;
    public static final int EVENT_REWARD = 104;
    public static final int EVENT_CLICKED = 105;
    public static final int EVENT_CLOSED = 106;
    public static final int EVENT_COMPLAINED = 107;

    private final UnifiedBannerADListener listener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private ADRewardListener adRewardListener;

    public ADListenerAdapter(UnifiedBannerADListener listener) {
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener l) {
        negativeFeedbackListener = l;
    }

    public void setAdRewardListener(ADRewardListener l) {
        adRewardListener = l;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onADEvent(ADEvent event) {
        switch (event.getType()) {
            case EVENT_REWARD:
                if (adRewardListener != null) {
                    adRewardListener.onReward(event.getParam(Map.class));
                }
                return;
            case EVENT_COMPLAINED:
                if (negativeFeedbackListener != null) {
                    negativeFeedbackListener.onComplainSuccess();
                }
                return;
            default:
                break;
        }
        if (listener == null) {
            return;
        }
        switch (event.getType()) {
            case EVENT_RECEIVED:
                listener.onADReceive();
                break;
            case EVENT_NO_AD:
                Integer code = event.getParam(Integer.class);
                listener.onNoAD(AdErrorConvertor.formatErrorCode(code != null ? code : 5004));
                break;
            case EVENT_EXPOSURE:
                listener.onADExposure();
                break;
            case EVENT_CLICKED:
                listener.onADClicked();
                break;
            case EVENT_CLOSED:
                listener.onADClosed();
                break;
            default:
                break;
        }
    }
}
