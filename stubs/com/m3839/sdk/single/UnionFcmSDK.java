/*
 * Stand-in for the 4399 anti-addiction SDK (com.m3839.sdk.single): start and release. There is no
 * 4399 service here: a start with a game id succeeds with a player for that game, one without fails.
 */
package com.m3839.sdk.single;

import android.app.Activity;

public class UnionFcmSDK {
    private static UnionFcmUser user;

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        String gameId = param.getGameId();
        if (gameId == null || gameId.isEmpty()) {
            listener.onFailed(-1, "gameId is empty");
            return;
        }
        user = new UnionFcmUser(gameId);
        listener.onSucceed(user);
    }

    public static void releaseSDK() {
        user = null;
    }
}
