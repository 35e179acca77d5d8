/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), a sign-in service that is not
 * rebuilt here: no platform app is on this machine, so nothing is ever authorized and a sign-in
 * request starts and then ends in an error, as the SDK reports a missing platform app.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(media, 1, null);
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, 2, new IllegalStateException(media + " is not installed"));
    }

    public void release() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Does nothing here; in the SDK it hands the platform app's result to the pending sign-in
     * listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
