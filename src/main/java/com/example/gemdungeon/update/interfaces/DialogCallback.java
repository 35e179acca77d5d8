/*
 * Callback that reports a dialog's confirm or cancel and passes the dialog to each handler.
 */
package com.example.gemdungeon.update.interfaces;

import android.content.DialogInterface;

/**
 * 对话框回调接口
 */
public interface DialogCallback {
    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
