/*
 * Creates a hybrid ad whose delegate comes from POFactory.getHybridAD and passes loadUrl on to it.
 * A CountDownLatch covers the time before the delegate is ready. A loadUrl made while b() is false
 * starts a background thread that waits on the latch. a(Object) opens the latch on success, and
 * b(int) opens it after reporting an error, so the waiting thread is released in either case.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD implements HADI {
    public HybridADSetting setting;
    public HybridADListener listener;
    // 用于等待初始化完成
    public CountDownLatch readyLatch = new CountDownLatch(1);

    /**
     * HybridAD的构造函数
     */
    public HybridAD(Context context, HybridADSetting setting,
            HybridADListener listener) {
        this.setting = setting;
        this.listener = listener;
        // The ids are ignored later, because a(Context, POFactory, ...) builds the delegate from
        // setting and listener alone.
        a(context, "NO_POS_ID");
    }

    /**
     * 构造HybridAD之后，需要调用loadUrl方法加载页面
     * 
     * @param url 合法的URL
     */
    @Override
    public void loadUrl(final String url) {
        if (!a()) {
            return;
        }
        // Waiting on a separate thread keeps the caller from blocking while initialization runs.
        if (!b()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 在子线程中等待初始化完成，最多30秒
                        readyLatch.await(30, TimeUnit.SECONDS);
                        // The await's timeout result is not checked; after 30 seconds control
                        // reaches this same check, which chooses between loading and reporting
                        // 2001.
                        if (b() && a_4 != null) {
                            ((HADI) a_4).loadUrl(url);
                        } else {
                            GDTLogger.e("\u521d\u59cb\u5316\u9519\u8bef\uff1a\u5e7f\u544a\u5b9e\u4f8b\u672a\u88ab\u521d\u59cb\u5316");
                            a(2001);
                        }
                    } catch (InterruptedException e) {
                        // 等待被中断时同样按初始化错误处理
                        GDTLogger.e("\u521d\u59cb\u5316\u9519\u8bef\uff1a\u5e7f\u544a\u5b9e\u4f8b\u672a\u88ab\u521d\u59cb\u5316");
                        a(2001);

                    }
                };
            }).start();
        } else {
            if (this.a_4 != null) {
                ((HADI) this.a_4).loadUrl(url);
            } else {
                a("loadUrl");
            }
        }

    }

    public HADI createDelegate(POFactory poFactory) {
        return poFactory.getHybridAD(this.setting, this.listener);
    }

    @Override
    public Object a(Context context, POFactory poFactory, String appId, String posId, String extraInfo) {
        // Context, appId, posId and extraInfo are unused; only setting and listener reach the
        // factory.
        return createDelegate(poFactory);
    }

    @Override
    public void a(Object delegate) {
        HADI delegate1 = (HADI) delegate;
        // The delegate is not kept here; opening the latch only lets a waiting loadUrl thread
        // re-check b() and a_4.
        markReady();
    }

    @Override
    public void b(int errorCode) {
        // 对于初始化错误需要进行回调上报
        if (listener != null) {
            // The error callback runs before the latch opens, so a waiting thread resumes only
            // after onError is delivered.
            listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
        }
        // 使得触发了await的SDK线程不再阻塞
        readyLatch.countDown();
    }

    /**
     * The latch starts at one, so any count-down after the first has no effect.
     */
    public void markReady() {
        readyLatch.countDown();
    }
}
