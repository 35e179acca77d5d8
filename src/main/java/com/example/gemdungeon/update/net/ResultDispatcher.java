/*
 * Moves a request's outcome onto the main thread. onSuccess and onFailure wrap the value in a
 * Message with what set to 0 or 1 and send it to a Handler bound to the context's main Looper.
 * handleMessage then calls the matching HttpCallback method. A null callback is accepted; its
 * messages are simply dropped.
 */
package com.example.gemdungeon.update.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultDispatcher<T> {
    public Handler handler;

    public ResultDispatcher(Context context, final HttpCallback callback) {
        Looper mainLooper = context.getMainLooper();
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    if (null != callback) {
                        // The result is passed on unchecked, so its runtime type must match the
                        // callback's type argument or a ClassCastException is thrown on the main
                        // thread.
                        callback.onSuccess(msg.obj);
                    }
                } else if (msg.what == 1) {
                    if (null != callback) {
                        callback.onFailure((Exception) msg.obj);
                    }
                }
            }
        };
    }

    public void onSuccess(T result) {
        Message msg = Message.obtain();
        msg.obj = result;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    public void onFailure(Exception ex) {
        Message msg = Message.obtain();
        msg.obj = ex;
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
