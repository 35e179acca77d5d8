/*
 * Callback that reports either a ready file, given as package name and path, or a cancel.
 */
package com.example.gemdungeon.update.interfaces;

/**
 * 安装回调接口
 */
public interface InstallCallback {
    void onFileReady(String packageName, String filePath);

    void onCancel();
}
