/*
 * Stand-in for the 4399 anti-addiction SDK (com.m3839.sdk.single): the player the SDK signed in.
 */
package com.m3839.sdk.single;

public class UnionFcmUser {
    private final String gameId;

    UnionFcmUser(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "UnionFcmUser(gameId=" + gameId + ")";
    }
}
