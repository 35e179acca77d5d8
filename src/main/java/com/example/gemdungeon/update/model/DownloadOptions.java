/*
 * Collects the settings for one download request in public fields with chained setters: URL,
 * headers, params, expected response class, retry count, batch size, priority, callback, tag and
 * mode flags. Nothing in this class acts on the values or checks them. Fields never set keep the
 * defaults written at their declarations.
 */
package com.example.gemdungeon.update.model;

import com.liulishuo.filedownloader.util.OooO0o;

import java.util.Map;

/**
 * Description:下载请求配置项
 */
public class DownloadOptions {
    /**
     * Mode values for type. The type field itself starts at 0, which matches none of them, so
     * callers wanting TYPE_DEFAULT must pass it to setType.
     */
    public final static int TYPE_BASIC = 1;
    public final static int TYPE_CHUNKED = 2;
    public final static int TYPE_COMBINED = 3;
    public final static int TYPE_STREAM = 4;
    /**
     * Aliases only: TYPE_DEFAULT equals 3 (TYPE_COMBINED) and TYPE_EXTENDED equals 4
     * (TYPE_STREAM), so a check against an alias and one against its target match the same
     * requests.
     */
    public final static int TYPE_DEFAULT = TYPE_COMBINED;
    public final static int TYPE_EXTENDED = TYPE_STREAM;

    /**
     * 请求头
     */
    public Map<String, Object> headers;
    /**
     * 请求参数
     */
    public Map<String, Object> params;
    /**
     * url地址
     */
    public String url;
    /**
     * 返回参数
     */
    public Class responseType;
    /**
     * 是否支持断点续传
     */
    public boolean resumable;
    /**
     * 是否支持缓存
     */
    public boolean cacheEnabled = true;
    /**
     * 异步请求
     */
    public boolean async;
    /**
     * 回调
     */
    public OooO0o.OooO0O0 callback;
    /**
     * 请求优先级
     */
    public int priority = 300;
    /**
     * Starts at 20. Like every numeric field here it has no bounds check, so zero or negative
     * values are stored as given.
     */
    public int batchSize = 20;
    /**
     * 重试次数
     */
    public int retryCount = 10;
    /**
     * 标签
     */
    public Object tag;
    /**
     * Holds one of the TYPE_ constants once set; 0 until then.
     */
    public int type;
    /**
     * 是否可用
     */
    public boolean enabled = true;

    /**
     * Returns the same map object passed to setHeaders, not a copy.
     */
    public Map<String, Object> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public Class getResponseType() {
        return responseType;
    }

    public OooO0o.OooO0O0 getCallback() {
        return callback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Object getTag() {
        return tag;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getPriority() {
        return priority;
    }


    public boolean isResumable() {
        return resumable;
    }

    public boolean isAsync() {
        return async;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public DownloadOptions setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadOptions setCallback(OooO0o.OooO0O0 callback) {
        this.callback = callback;
        return this;
    }

    public DownloadOptions setResponseType(Class responseType) {
        this.responseType = responseType;
        return this;
    }

    public DownloadOptions setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadOptions setType(int type) {
        this.type = type;
        return this;
    }

    public DownloadOptions setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        return this;
    }

    public DownloadOptions setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public DownloadOptions setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadOptions setAsync(boolean async) {
        this.async = async;
        return this;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show through getHeaders.
     * setParams behaves the same way.
     */
    public DownloadOptions setHeaders(Map<String, Object> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadOptions setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public DownloadOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Replaces the default of 300; no range is enforced.
     */
    public DownloadOptions setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
