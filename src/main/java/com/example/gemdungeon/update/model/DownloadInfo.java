/*
 * Holds the settings of one download (source URL, expected size in bytes, task id, target path and
 * name, chunk count, etag and md5) as a mutable bean with chained setters that can travel through
 * an Android Parcel. writeToParcel and the Parcel constructor define the serialized form together.
 * CREATOR hands that constructor to the platform when instances or arrays are rebuilt.
 */
package com.example.gemdungeon.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 下载配置信息
 */
public class DownloadInfo implements Parcelable {
    public String url;

    public long totalBytes;

    public int taskId;

    public String filePath;

    public String fileName;

    public int chunkCount;

    public String etag;

    public String md5;

    public DownloadInfo() {
    }

    /**
     * Any positive chunkCount counts as chunked. Zero, which is the default from the no-arg
     * constructor, or a negative value means a single download.
     */
    public boolean isChunked() {
        return chunkCount > 0;
    }

    public String getUrl() {
        return url;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public String getEtag() {
        return etag;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getMd5() {
        return md5;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * DownloadInfo().setUrl(u).setTotalBytes(n).setTaskId(id).
     */
    public DownloadInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadInfo setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
        return this;
    }

    public DownloadInfo setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
        return this;
    }

    public DownloadInfo setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadInfo setEtag(String etag) {
        this.etag = etag;
        return this;
    }

    public DownloadInfo setTaskId(int taskId) {
        this.taskId = taskId;
        return this;
    }

    public DownloadInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // exactly this order, so add, remove or reorder fields in both places together.
        dest.writeString(this.url);
        dest.writeLong(this.totalBytes);
        dest.writeInt(this.taskId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.chunkCount);
        dest.writeString(this.etag);
        dest.writeString(this.md5);
    }

    /**
     * Reads are strictly sequential, so a mismatch with writeToParcel shifts every later field.
     * For example, reading taskId before totalBytes would take an int from the bytes written for a
     * long.
     */
    public DownloadInfo(Parcel in) {
        this.url = in.readString();
        this.totalBytes = in.readLong();
        this.taskId = in.readInt();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.chunkCount = in.readInt();
        this.etag = in.readString();
        this.md5 = in.readString();
    }

    /**
     * The Parcel framework uses this to rebuild instances. newArray only allocates an array of the
     * given size with every slot null.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
