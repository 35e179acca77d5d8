/*
 * Groups integer codes for download states with the HTTP 3xx redirection numbers. The state codes
 * (10 to 21) sit well below 300, so they never collide with the HTTP values.
 */
package com.example.gemdungeon.update.model;

public class DownloadStatusCode {
    public static final int STATE_IDLE = 10;//空闲状态，未下载
    public static final int STATE_STARTED = 11;  //开始下载
    public static final int STATE_CONNECTED = 12; //已连接
    public static final int STATE_PAUSED = 20; //暂停状态
    public static final int STATE_COMPLETED = 21; //下载完成
    public static final int UNKNOWN_ERROR = 399; //未知错误

    /**
     * These equal the standard HTTP 3xx status numbers; 306 is unused in HTTP and is kept here as
     * RESERVED.
     */
    public static final int MULTIPLE_CHOICES = 300;
    public static final int MOVED_PERMANENTLY = 301;
    public static final int FOUND = 302;
    public static final int SEE_OTHER = 303;
    public static final int NOT_MODIFIED = 304;
    public static final int USE_PROXY = 305;
    public static final int RESERVED = 306;
    public static final int TEMPORARY_REDIRECT = 307;
    public static final int PERMANENT_REDIRECT = 308;

    public static final int CODE_309 = 309;
    public static final int CODE_310 = 310;
    public static final int CODE_311 = 311;
    public static final int CODE_312 = 312;
}
