package com.example.gemdungeon.update.interfaces;

/**
 * 下载进度监听接口（用于 UI 反馈）
 */
public interface DownloadListener {
    void onStart(); // 下载开始回调

    void onFailedRetry(); // 下载失败

    void onComplete(String filePath); // 下载完成回调

    void onError(String error); // 下载错误回调

    void pause(); // 下载暂停回调

    /**
     * The activities show progress as a percentage, so 45 displays as 45%.
     */
    void onProgress(int progress); // 下载进度回调
}
