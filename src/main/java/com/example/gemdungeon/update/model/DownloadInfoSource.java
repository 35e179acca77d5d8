/*
 * Read-only view of a download's settings that a storage layer can implement; beyond
 * DownloadInfo's getters it adds getTempPath.
 */
package com.example.gemdungeon.update.model;

/**
 * Description: 下载配置信息，可进行ORM自定义扩展，只要满足该接口
 */
public interface DownloadInfoSource {
    String getUrl();

    int getChunkCount();

    int getTaskId();

    String getMd5();

    String getEtag();

    String getFilePath();

    String getFileName();

    String getTempPath();
}
