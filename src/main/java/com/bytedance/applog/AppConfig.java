/*
 * Holds configuration for one app, built from an app id and secret given to the constructor plus
 * many public fields, most with defaults set where declared and the rest starting at false, 0 or
 * null. Callers change it through setters, some returning this for chaining and others returning
 * void, and read it back through getters that hand out stored objects by reference. A few methods
 * do more than store a value: setUserId also raises userIdSet, setDbName and setIpAddress ignore
 * null or empty input, getDbName derives a name when none is set, setUrlsByRegion asks
 * ApiUrls.ofRegion for endpoints, and setSslEnabled first calls SessionTracker.attach. Because
 * every field is public, writing one directly skips that extra logic.
 */
package com.bytedance.applog;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.exposure.ExposureHandler;
import com.bytedance.applog.network.NetworkInterceptor;
import com.bytedance.bdtracker.DbNames;
import com.bytedance.bdtracker.RemoteConfig;
import com.bytedance.bdtracker.SessionTracker;
import com.bytedance.mpaas.ByteTransformer;

import java.util.List;
import java.util.Map;

public class AppConfig {
    /**
     * Single-method callback held in filter; AppConfig only stores and returns it and never calls
     * accept itself.
     */
    public interface EventFilter {
        boolean accept(String[] args);
    }

    public String appName;
    public String userId;
    public String channel;
    public ByteTransformer provider;
    public String userAgent;
    public ErrorLogger pipeline;
    public String appVersion;
    public ValueHolder strategy;
    /**
     * No initializer, so false until setTrackingActive; it is a separate field from
     * trackingEnabled, which starts true, and neither setter touches the other.
     */
    public boolean trackingActive;
    public boolean autoTrack;
    public String deviceId;
    public String tagPrefix;
    /**
     * abEnabled and abTestEnabled further down are independent flags with their own setters; both
     * start false.
     */
    public boolean abEnabled;
    public ApiUrls urls;
    /**
     * Starts at 0, as do retryCount, pollInterval and batchSize; setSessionTimeout stores any int,
     * negatives included, without checking.
     */
    public int sessionTimeout;
    public String serverUrl;
    public String openUdid;
    /**
     * Separate from maxRetry, which starts at 6; each has its own setter and neither updates the
     * other.
     */
    public int retryCount;
    public int pollInterval;
    public String carrier;
    public String appKey;
    public String serialNumber;
    public Account account;
    public Map<String, Object> customParams;
    /**
     * Turned true by setUserId even when the id passed is null, and no method here turns it back
     * to false; assigning userId directly leaves it unchanged.
     */
    public boolean userIdSet;
    public NetworkInterceptor networkInterceptor;
    public boolean bootEnabled;
    public String ipAddress;
    /**
     * Read through getDbName, which substitutes a derived name while this is null or empty.
     */
    public String dbName;
    public IdProvider idProvider;
    public List<String> allowedEvents;
    public String appRegion;
    public boolean debugMode;
    /**
     * From here on fields carry explicit defaults; the boolean fields above without one start
     * false and the object fields null.
     */
    public boolean enabled = true;
    public boolean offline = false;
    /**
     * 0 by default; enableLaunchMode sets 1, and setLaunchMode stores any int unchecked.
     */
    public int launchMode = 0;
    public boolean realtimeEnabled = true;
    public boolean sdkEnabled = false;
    public boolean pageEnabled = true;
    public boolean autoUpload = true;
    public boolean logEnabled = true;
    public boolean autoStart = true;
    public boolean trackingEnabled = true;
    public boolean profileEnabled = false;
    public boolean gzipEnabled = false;
    public boolean cacheEnabled = false;
    public boolean abTestEnabled = false;
    /**
     * Starts false and is switched by enableSession and disableSession; sessionTracking further
     * down starts true and is a separate field set by setSessionTracking.
     */
    public boolean sessionEnabled = false;
    public boolean autoCollect = true;
    public EventFilter filter = null;
    @Deprecated
    public String legacyToken = null;
    @Deprecated
    public String legacyKey = null;
    public boolean compressEnabled = true;
    public boolean encryptEnabled = false;
    public boolean crashReporting = false;
    public boolean asyncSend = true;
    public boolean exposureEnabled = true;
    public boolean sessionTracking = true;
    public boolean bypassCache = false;
    public boolean sslEnabled = false;
    public ExposureHandler exposureHandler = null;
    public boolean initialized = false;
    public boolean reportOnExit = false;
    public boolean crashHandling = true;
    public int maxRetry = 6;
    public boolean activityTracking = true;
    public boolean backgroundSend = true;
    public int batchSize = 0;
    public Map<String, String> headers = null;
    public boolean urlLoadEnabled = true;
    /**
     * Assigned in the constructor; appSecret also has setAppSecret, appId has no setter, and since
     * neither is final both can be reassigned through the public field.
     */
    public String appId;
    public String appSecret;

    /**
     * The NonNull annotations are lint hints, not runtime checks, so a null is stored as given;
     * every other field keeps its declared default.
     */
    public AppConfig(@NonNull String appId, @NonNull String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public boolean isTrackingActive() {
        return trackingActive;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppConfig setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
        return this;
    }

    /**
     * Sets userIdSet before the value and returns void, so unlike most setters it cannot be
     * chained.
     */
    public void setUserId(String userId) {
        this.userIdSet = true;
        this.userId = userId;
    }

    /**
     * Chainable; since sessionEnabled already starts false, this changes the value only after
     * enableSession or a direct write.
     */
    public AppConfig disableSession() {
        sessionEnabled = false;
        return this;
    }

    public Account getAccount() {
        return account;
    }

    public AppConfig enableSession() {
        sessionEnabled = true;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppRegion() {
        return appRegion;
    }

    public String getTagPrefix() {
        return tagPrefix;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    /**
     * Returns null both before any setUserId call and after setUserId(null); isUserIdSet tells
     * those two cases apart.
     */
    public String getUserId() {
        return userId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Returns the map passed to setCustomParams itself, so changes made through either reference
     * are seen by both.
     */
    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and the derived name is rebuilt on each call
     * rather than stored, so changing appId changes the result.
     */
    public String getDbName() {
        // Falls back to a name derived from the app id
        if (TextUtils.isEmpty(dbName)) {
            return DbNames.forAppId(appId) + "@bd_tea_agent.db";
        }
        return dbName;
    }

    public ExposureHandler getExposureHandler() {
        return exposureHandler;
    }

    public ByteTransformer getProvider() {
        return provider;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isOffline() {
        return offline;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Null until setAllowedEvents is called; the list is handed back by reference, not copied.
     */
    @Nullable
    public List<String> getAllowedEvents() {
        return allowedEvents;
    }

    public EventFilter getFilter() {
        return filter;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAppKey() {
        return appKey;
    }

    public ErrorLogger getPipeline() {
        return pipeline;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public boolean isAbEnabled() {
        return abEnabled;
    }

    public NetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }

    public ValueHolder getStrategy() {
        return strategy;
    }

    // Remote config is not used; always null
    public RemoteConfig getRemoteConfig() {
        return null;
    }

    @Deprecated
    public String getLegacyKey() {
        return legacyKey;
    }

    public IdProvider getIdProvider() {
        return idProvider;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public ApiUrls getUrls() {
        return urls;
    }

    @Deprecated
    public String getLegacyToken() {
        return legacyToken;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getOpenUdid() {
        return openUdid;
    }

    public String getCarrier() {
        return carrier;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isRealtimeEnabled() {
        return realtimeEnabled;
    }

    public boolean isPageEnabled() {
        return pageEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isAutoCollect() {
        return autoCollect;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public boolean isBypassCache() {
        return bypassCache;
    }

    public boolean isBackgroundSend() {
        return backgroundSend;
    }

    public boolean isProfileEnabled() {
        return profileEnabled;
    }

    public boolean isAbTestEnabled() {
        return abTestEnabled;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public AppConfig setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
        return this;
    }

    @NonNull
    public AppConfig setAutoTrack(boolean autoTrack) {
        this.autoTrack = autoTrack;
        return this;
    }

    public AppConfig setTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    /**
     * Writes sessionTracking only; enableSession and disableSession write the different field
     * sessionEnabled.
     */
    public void setSessionTracking(boolean sessionTracking) {
        this.sessionTracking = sessionTracking;
    }

    public AppConfig setTrackingActive(boolean trackingActive) {
        this.trackingActive = trackingActive;
        return this;
    }

    public void setAppRegion(String appRegion) {
        this.appRegion = appRegion;
    }

    public AppConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setRealtimeEnabled(boolean realtimeEnabled) {
        this.realtimeEnabled = realtimeEnabled;
    }

    public void setPageEnabled(boolean pageEnabled) {
        this.pageEnabled = pageEnabled;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * A null or empty name is ignored and the earlier value kept, so once set the database name
     * cannot be cleared through this method; the call still returns this.
     */
    public AppConfig setDbName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.dbName = name;
        }
        return this;
    }

    public AppConfig setAbTestEnabled(boolean abTestEnabled) {
        this.abTestEnabled = abTestEnabled;
        return this;
    }

    public void setBypassCache(boolean bypassCache) {
        this.bypassCache = bypassCache;
    }

    public AppConfig setProvider(ByteTransformer provider) {
        this.provider = provider;
        return this;
    }

    public void setBackgroundSend(boolean backgroundSend) {
        this.backgroundSend = backgroundSend;
    }

    public AppConfig setProfileEnabled(boolean profileEnabled) {
        this.profileEnabled = profileEnabled;
        return this;
    }

    /**
     * Stores the caller's list as is; later edits to that list show up through getAllowedEvents.
     */
    public AppConfig setAllowedEvents(List<String> allowedEvents) {
        this.allowedEvents = allowedEvents;
        return this;
    }

    public AppConfig setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
        return this;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    /**
     * Stores the map reference; null is accepted and is also the default.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

    public void setUrlLoadEnabled(boolean urlLoadEnabled) {
        this.urlLoadEnabled = urlLoadEnabled;
    }

    /**
     * Returns void, unlike the chainable setters; the NonNull mark does not stop a null secret
     * from being stored.
     */
    public void setAppSecret(@NonNull String secret) {
        this.appSecret = secret;
    }

    public AppConfig setOffline(boolean offline) {
        this.offline = offline;
        return this;
    }

    public AppConfig setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        return this;
    }

    public AppConfig setFilter(EventFilter filter) {
        this.filter = filter;
        return this;
    }

    @NonNull
    public AppConfig setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public void setExposureHandler(ExposureHandler exposureHandler) {
        this.exposureHandler = exposureHandler;
    }

    public AppConfig setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AppConfig setPipeline(ErrorLogger pipeline) {
        this.pipeline = pipeline;
        return this;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Same as setLaunchMode(1); whichever of the two runs later decides the value.
     */
    public AppConfig enableLaunchMode() {
        this.launchMode = 1;
        return this;
    }

    public AppConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public void setBootEnabled(boolean bootEnabled) {
        this.bootEnabled = bootEnabled;
    }

    // The argument is ignored
    public AppConfig setRemoteConfig(RemoteConfig remoteConfig) {
        // Returning this lets chained calls continue even though nothing is stored.
        return this;
    }

    public void setCrashHandling(boolean crashHandling) {
        this.crashHandling = crashHandling;
    }

    public void setAsyncSend(boolean asyncSend) {
        this.asyncSend = asyncSend;
    }

    @NonNull
    public AppConfig setStrategy(ValueHolder strategy) {
        this.strategy = strategy;
        return this;
    }

    public AppConfig setAbEnabled(boolean abEnabled) {
        this.abEnabled = abEnabled;
        return this;
    }

    @NonNull
    public AppConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @NonNull
    public AppConfig setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
        return this;
    }

    /**
     * SessionTracker.attach(this) runs before the flag is stored, so during that call sslEnabled
     * still holds its previous value, and if attach throws the flag is not changed; it runs on
     * every call, whether enabling or disabling.
     */
    public void setSslEnabled(boolean sslEnabled) {
        SessionTracker.attach(this);
        this.sslEnabled = sslEnabled;
    }

    public void setReportOnExit(boolean reportOnExit) {
        this.reportOnExit = reportOnExit;
    }

    /**
     * Plain setter; nothing in this class calls it, and the flag starts false.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setIdProvider(IdProvider idProvider) {
        this.idProvider = idProvider;
    }

    @NonNull
    public AppConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Same empty guard as setDbName: null or "" leaves any earlier address in place.
     */
    public AppConfig setIpAddress(String ip) {
        if (!TextUtils.isEmpty(ip)) {
            this.ipAddress = ip;
        }
        return this;
    }

    @NonNull
    public AppConfig setAppName(String name) {
        this.appName = name;
        return this;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public AppConfig setServerUrl(String serverUrl) {
        // Stores the string only; within this class urls changes only through setUrls or
        // setUrlsByRegion, never from this value.
        this.serverUrl = serverUrl;
        return this;
    }

    public AppConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppConfig setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
        return this;
    }

    /**
     * Replaces urls with whatever ApiUrls.ofRegion returns for the id; whichever of this and
     * setUrls runs last decides the endpoints.
     */
    public AppConfig setUrlsByRegion(int region) {
        this.urls = ApiUrls.ofRegion(region);
        return this;
    }

    public AppConfig setOpenUdid(String udid) {
        this.openUdid = udid;
        return this;
    }

    public void setExposureEnabled(boolean exposureEnabled) {
        this.exposureEnabled = exposureEnabled;
    }

    /**
     * Stores the given ApiUrls reference; null is accepted and leaves getUrls returning null.
     */
    public AppConfig setUrls(ApiUrls urls) {
        this.urls = urls;
        return this;
    }

    @Deprecated
    public AppConfig setLegacyToken(String token) {
        this.legacyToken = token;
        return this;
    }

    @Deprecated
    public AppConfig setLegacyKey(String key) {
        this.legacyKey = key;
        return this;
    }

    public void setActivityTracking(boolean activityTracking) {
        this.activityTracking = activityTracking;
    }

    public AppConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AppConfig setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public AppConfig setNetworkInterceptor(NetworkInterceptor networkInterceptor) {
        this.networkInterceptor = networkInterceptor;
        return this;
    }

    public AppConfig setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public boolean isSessionTracking() {
        return sessionTracking;
    }

    /**
     * Reads trackingEnabled, which starts true, not trackingActive, which isTrackingActive reads.
     */
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isAsyncSend() {
        return asyncSend;
    }

    public boolean isCrashHandling() {
        return crashHandling;
    }

    public boolean isExposureEnabled() {
        return exposureEnabled;
    }

    public boolean isActivityTracking() {
        return activityTracking;
    }

    public AppConfig setAccount(Account account) {
        this.account = account;
        return this;
    }

    /**
     * Keeps the caller's map reference, so entries added to it afterwards are visible through
     * getCustomParams.
     */
    public AppConfig setCustomParams(Map<String, Object> customParams) {
        this.customParams = customParams;
        return this;
    }

    public boolean isBootEnabled() {
        return bootEnabled;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    /**
     * Void setter with no bounds check; batchSize starts at 0.
     */
    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public boolean isCrashReporting() {
        return crashReporting;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public boolean isReportOnExit() {
        return reportOnExit;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    /**
     * sdkEnabled starts false, unlike most flags here, and changes only through this setter or the
     * public field.
     */
    public void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    /**
     * Reads the flag set by setUrlLoadEnabled, which starts true.
     */
    public boolean isUrlLoadEnabled() {
        return urlLoadEnabled;
    }
}
