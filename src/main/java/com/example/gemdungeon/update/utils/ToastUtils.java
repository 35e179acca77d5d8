package com.example.gemdungeon.update.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts for the update screens. */
public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
