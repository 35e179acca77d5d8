package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player class (com.unity3d.player.UnityPlayer): only the static
 * field the engine sets to its running activity, which UnityBridge reads by reflection.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
