package com.example.gemdungeon.update.utils;

import com.blankj.utilcode.util.Utils;

/** The app's strings for the update screens. */
public class ResUtils {
    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
