/*
 * Wraps a delegate that loads native ads, keeping video-duration limits, categories, a VAST view
 * class name and load parameters so they can be pushed to the delegate once it is attached. Load
 * requests made while there is no delegate are recorded as ad counts in pendingLoads and replayed,
 * in order, by attachDelegate(NUADI). Ad events from the delegate pass through AdListenerAdapter,
 * which wraps each loaded item in NativeUnifiedADDataAdapter before it reaches the
 * NativeADUnifiedListener.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.NativeAbstractAD;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.ADI;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD extends NativeAbstractAD {
    public volatile int minVideoDuration;
    public volatile int maxVideoDuration;
    public List<String> categories;
    public String vastClassName;
    public LoadAdParams loadAdParams;
    
    /**
     * 广告监听器
     */
    public NativeADUnifiedListener listener;
    
    public AdListenerAdapter adListenerAdapter;
    /**
     * Ad counts from loadData calls made while no delegate was present; attachDelegate(NUADI)
     * walks this list and replays each count.
     */
    public List<Integer> pendingLoads = new ArrayList<Integer>();
    
    public static class AdListenerAdapter implements ADListener {
        public NativeADUnifiedListener listener;
        
        public AdListenerAdapter(NativeADUnifiedListener listener) {
            this.listener = listener;
        }

        /**
         * A null listener drops every event. Event type 100 yields a list that is rewrapped and
         * passed to onADLoaded only if non-null and non-empty. Event type 101 yields an Integer
         * code that is formatted and passed to onNoAD only if non-null. Any other type is ignored.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onADEvent(ADEvent adE) {
            if (listener != null) {
                int eventType = adE.getType();
                switch (eventType) {
                    case 100:
                        List<NativeUnifiedADData> nativeADList = adE.getParam(List.class);
                        if (nativeADList != null && nativeADList.size() > 0) {
                            ArrayList<NativeUnifiedADData> nativeUnifiedADList = new ArrayList<NativeUnifiedADData>();
                            for (NativeUnifiedADData nativeAD : nativeADList) {
                                nativeUnifiedADList.add(new NativeUnifiedADDataAdapter(nativeAD));
                            }
                            listener.onADLoaded(nativeUnifiedADList);
                        }
                        break;
                    case 101:
                        Integer errorCode = adE.getParam(Integer.class);
                        if (errorCode != null) {
                            listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
                        }
                    default:
                        break;
                }
            }
            
        }
    }
    
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
        // The adapter is assigned before initAd; createDelegate passes this field to the factory
        // and would hand it null if called before this point.
        this.adListenerAdapter = new AdListenerAdapter(listener);
        initAd(context, posId);
    }

    
    public NativeUnifiedAD(Context context, String appId, NativeADUnifiedListener listener, String posId) {
        this.listener = listener;
        this.adListenerAdapter = new AdListenerAdapter(listener);
        initAd(context, appId, posId);
    }

    @Override
    public Object createDelegate(Context context, POFactory factory, String appId, String posId, String devId) {
        return factory.getNativeAdManagerDelegate(context, appId, posId, devId, adListenerAdapter);
    }
    
    @Override
    public void onError(int errorCode) {
        NativeAbstractAD.BasicADListener basicListener = this.listener;
        if (basicListener != null) {
            basicListener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        }
    }

    public String getAdNetWorkName() {
        // Returns null, after logging, when no delegate is attached.
        Object currentDelegate = this.delegate;
        if (currentDelegate != null) {
            return ((NUADI) currentDelegate).getAdNetWorkName();
        } else {
            logMissingDelegate("getAdNetWorkName");
            return null;
        }
    }
    
    /**
     * 加载
     * @param adCount 广告的数量
     */
    public void loadData(int adCount) {
        loadDataOrQueue(adCount, true);
    }

    /**
     * 加载
     * @param adCount 广告的数量
     * @param loadAdParams 广告加载参数
     */
    public void loadData(int adCount, LoadAdParams loadAdParams) {
        // The parameters stay in the field, so later loadData(int) calls and replayed pending
        // loads also use them.
        this.loadAdParams = loadAdParams;
        loadData(adCount);      
    }
    
    /**
     * Returns early if checkState fails. With a delegate, the load is forwarded, with loadAdParams
     * when set. Without one, the count is queued only when enQueue is true; replays pass false, so
     * a still-missing delegate cannot add to pendingLoads while it is being iterated, which would
     * throw ConcurrentModificationException.
     */
    public final void loadDataOrQueue(int adCount, boolean enQueue) {
        if (!checkState()) {
            return;
        }
        if (hasDelegate()) {
            Object currentDelegate = this.delegate;
            if (currentDelegate == null) {
                return;
            }
            NUADI nuadi = (NUADI) currentDelegate;
            if (loadAdParams != null) {
                nuadi.loadData(adCount, loadAdParams);
            } else {
                nuadi.loadData(adCount);
            }
            
        } else if (enQueue){
            pendingLoads.add(adCount);
        }
    }
    

    /**
     * 设置广告的视频素材最小播放时长
     * @param minVideoDuration 时长
     */
    public void setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
        // The check is skipped while maxVideoDuration is 0 or less. With max 30 and min 60 it logs
        // an error, yet the value is still stored and forwarded.
        if (this.maxVideoDuration > 0
            && this.minVideoDuration > this.maxVideoDuration) {
            GDTLogger.e("minVideoDuration 设置值非法，不得大于maxVideoDuration");
        }
        Object currentDelegate = this.delegate;
        if (currentDelegate != null) {
            ((NUADI) currentDelegate).setMinVideoDuration(this.minVideoDuration);
        }
    }
    
    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        // Same rule as in setMinVideoDuration: with min 60 and a new max of 30 the error is
        // logged, but 30 is still kept and forwarded.
        if (this.maxVideoDuration > 0
            && this.minVideoDuration > this.maxVideoDuration) {
            GDTLogger.e("maxVideoDuration 设置值非法，不得小于minVideoDuration");
        }        
        Object currentDelegate = this.delegate;
        if (currentDelegate != null) {
            ((NUADI) currentDelegate).setMaxVideoDuration(this.maxVideoDuration);
        }
    }

    /**
     * 设置支持的广告种类
     * @param categories 支持的广告类型
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
        Object currentDelegate = this.delegate;
        // A null list still replaces the stored categories, but it is not forwarded.
        if (currentDelegate != null && categories != null) {
            ((NUADI) currentDelegate).setCategories(categories);
        }
    }
    
    /**
     * 设置广告vast自定义渲染view类名
     * @param vastClassName vast自定义渲染view类名
     */
    public void setVastClassName(String vastClassName) {
        // A null or empty name is rejected and the earlier stored name is kept.
        if (TextUtils.isEmpty(vastClassName)) {
            GDTLogger.e("Vast class name 不能为空");
            return;
        }
        this.vastClassName = vastClassName;
        Object currentDelegate = this.delegate;
        if (currentDelegate != null) {
            ((NUADI) currentDelegate).setVastClassName(vastClassName);
            
        }
    }
    
    @Override
    public void attachDelegate(ADI adi) {
        // Both overrides cast to NUADI, so a delegate of any other type throws ClassCastException
        // here.
        attachDelegate((NUADI) adi);
    }

    @Override
    public void attachDelegate(Object delegate) {
        attachDelegate((NUADI) delegate);
    }

    public void attachDelegate(NUADI delegate) {
        super.attachDelegate(delegate);
        // Settings stored before attachment are pushed now. Unset durations go as 0, and an unset
        // VAST class name goes as null.
        delegate.setMinVideoDuration(this.minVideoDuration);
        delegate.setMaxVideoDuration(this.maxVideoDuration);
        delegate.setVastClassName(this.vastClassName);
        List<String> currentCategories = this.categories;
        if (currentCategories != null) {
            // Categories go through setCategories rather than straight to the delegate, so they
            // reach it only if this.delegate is non-null at this point.
            this.setCategories(currentCategories);
        }
        
        // replay loads requested before the delegate was ready
        for (Integer adCount : pendingLoads) {
            loadDataOrQueue(adCount, false);
        }
    }

}
