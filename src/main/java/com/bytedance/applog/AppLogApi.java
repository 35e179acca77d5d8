package com.bytedance.applog;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.alink.AlinkHandler;
import com.bytedance.applog.event.EventBuilder;
import com.bytedance.applog.event.EventSink;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.network.NetworkInterceptor;
import com.bytedance.applog.oneid.IDBindCallback;
import com.bytedance.applog.profile.ProfileData;
import com.bytedance.bdtracker.AppConfig2;
import com.bytedance.bdtracker.Event;
import com.bytedance.bdtracker.SettingsStore;
import com.bytedance.bdtracker.StringFilter;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade for the event-tracking SDK; implementations decide threading, so only fetchIds is marked
 * callable from any thread.
 */
public interface AppLogApi {

    /**
     * onEvent统计方法
     *
     * @param event 事件名称，如 ``buttton_click``
     * @param params 表示事件的属性
     * <br>
     * <pre>
     * JSONObject params = new JSONObject();
     * try {
     *     params.put(key, value);
     *     ......
     * } catch (JSONException e) {
     *     e.printStackTrace();
     * }
     * </pre>
     */
    void onEvent(String event, JSONObject params);

    /**
     * The event name must be non-null; params may be null when the event has no properties.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void start();

    void registerListener(AppLogListener listener);

    /**
     * 返回did
     */
    String getDid();

    /**
     * Kept only for existing callers; prefer getAppId for the application id.
     */
    @Deprecated
    String getAid();
    /**
     * 返回iid
     */
    String getInstallId();
    /**
     * 返回sessionid
     */
    String getSessionId();

    int getVersionCode();
    Context getContext();

    String getSdkVersion();

    String getAppId();

    boolean isStarted();

    void onActivityResumed(Activity activity);

    void pause();

    /**
     * May return null, so callers must check before reading header fields.
     */
    @Nullable
    JSONObject getHeader();

    void setHeader(JSONObject header);

    void setLogger(Event logger);

    void resetSession();

    /**
     * Kept only for existing callers; setLogLevel takes its place.
     */
    @Deprecated
    void setLogEnabled(boolean enabled);
    @Deprecated
    boolean isLogEnabled();

    void setLogLevel(int logLevel);

    void setDataCallback(EventCallback dataCallback);

    void setEventCollector(EventCallback eventCollector);

    void setIdCallback(@Nullable IdCallback idCallback);

    void setHeaderListener(HeaderListener headerListener);
    HeaderListener getHeaderListener();

    /**
     * 用于处理未导出的Activity的deepLink，如果需要拉起外部入口，则应该如下使用：
     * <pre>
     * <code>
     * Intent intent = getIntent();
     * Uri uri = intent.getData();
     * if (uri != null) {
     *      appLog.handleDeepLink(uri);
     * }
     * </code>
     * </pre>
     *
     * @param uri uri
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void onContextReady(Context context);

    /**
     * Takes launch options as string pairs plus a starting Level, which the device id lookup also
     * accepts as its default.
     */
    void initialize(Context context, Map<String, String> launchOptions, boolean autoTrack, Level level);
    void startTracking(Context context);
    /**
     * The OAID flag and default Level are passed in per call rather than read from configuration.
     */
    String fetchDeviceId(Context context, String buildInfoKey, boolean oaidEnabled, Level defaultLevel);

    boolean isReady();

    boolean isTrackingEnabled();

    void sendPending();

    void setViewLabel(View view, String label);

    void setViewId(View view, String id);

    void setViewTitle(View view, String title);

    void setChannel(String name);

    String getChannelName();

    void clearCache();

    void setAutoTrack(boolean isAutoTrack);

    // 埋点黑名单
    void setBlockedEvents(List<String> eventNames, boolean includeAutoCollect);

    boolean isInForeground();

    String getAbSdkVersion();

    void setParamsProvider(ParamsProvider paramsProvider);

    void setSessionTimeout(long timeout);

    void setPrivacyMode(boolean isPrivacyMode, String authorization);

    void setSchemeHost(String schemeHost);

    NetworkInterceptor getNetworkRequester();

    void setNetworkParams(JSONObject headerCustom);

    /**
     * Returns def when the key is absent; the result may still be null, so check it.
     */
    @Nullable
    <T> T getConfigValue(String key, T def);

    <T> T getConfigAs(String key, T def, Class<T> valueClass);

    /**
     * May be called from any thread; a null callback is allowed by the annotation.
     */
    @AnyThread
    void fetchIds(@Nullable IdCallback idCallback);

    boolean isEnabled();

    boolean isInitialized();

    /**
     * The session id must not be null.
     */
    void setSessionId(@NonNull String sessionId);

    void setToken(String token);

    AppConfig2 getConfig();

    /**
     * 利用Map形式绑定多ID
     * @param idMaps id集合
     * @param callback 回调
     */
    void bindIdentity(Map<String, String> idMaps,IDBindCallback callback);

    /**
     * Takes an ApiUrls value although the name says listener; go by the parameter type.
     */
    void setSessionListener(ApiUrls sessionListener);

    SettingsStore getPreferences();

    void setRemoteConfig(boolean remoteConfig);

    void setWindowFlags(Activity activity, int flags);

    String getUserID();

    Map<String, String> getCustomParams();

    String getAppVersion();

    void setAccount(Account account);

    String getUserUniqueId();

    void trackPageView(Activity activity, JSONObject params);

    void setDeviceParams(JSONObject addDevice);

    EventSink getEventSink();

    void setEventFilter(EventSink eventSink);

    void setEventListener(EventListener eventListener);

    void addEventListener(EventListener eventListener);

    void setEventParams(JSONObject addEvent);

    void setPageParams(JSONObject routingParams);

    StringFilter getOptions();

    boolean isActivityIgnored(Class<?> activityClass);

    void setAdditionalParams(Map<String, String> stringStringMap);

    void trackExposure(View view);

    ViewExposureManager getExposureManager();

    void trackViewProperties(View view, JSONObject properties);

    EventBuilder getEventBuilder(@NonNull String event);

    void setVendor(String vendor);

    void setExtraData(HashMap<String, Object> extraData);

    /**
     * Both the context and the config must be non-null.
     */
    void initWithConfig(@NonNull Context context, @NonNull AppConfig appConfig);

    /**
     * Same as initWithConfig, but an Activity is also supplied, which may be null.
     */
    void initWithActivity(@NonNull Context context, @NonNull AppConfig appConfig, Activity activity);

    void trackObjectEvent(Object object, JSONObject event);

    void setCarrier(String carrier);

    JSONObject getViewProperties(View view);

    void addExcludedClasses(Class<?>... exclusions);

    void trackEvent(@NonNull String eventName, @Nullable JSONObject params);

    /**
     * Flags are a raw int passed through unchanged; Bundle params may be null.
     */
    void trackEventWithBundle(@NonNull String eventName, @Nullable Bundle params, int flags);

    void bindView(View view);

    void trackDialog(Dialog pager, String tag);

    /**
     * Priority is a plain int; this interface puts no range on it.
     */
    void trackEventWithPriority(@NonNull String eventName, @Nullable JSONObject params, int priority);

    void setCountry(String country);

    void addListener(AppLogListener listener);

    void trackBundle(@NonNull String eventName, @Nullable Bundle params);

    /**
     * Timeout is given in milliseconds as an int; the task hears onTimeout, onCancel or
     * onComplete.
     */
    void scheduleTask(int timeoutMillis, DelayedTask task);

    void setWhitelist(String[] whitelist);

    void setAlinkHandler(AlinkHandler alinkHandler);

    AlinkHandler getAlinkHandler();

    void setUserUniqueId(String uniqueId);

    String getOaid();

    void setUserId(Long userId);

    void setUserTag(Object o, String tagId);

    /**
     * Longitude comes before latitude, the reverse of the usual order.
     */
    void reportLocation(float longitude, float latitude, String provider);

    JSONObject getHeaderCache();

    void setGlobalParam(String key, String value);

    void setTarget(Object target);

    void setUserProperty(String key, String value);

    void addBlockedClasses(Class<?>... adClzList);

    void setAppTag(String appTag);

    boolean isRegistered();

    void flush();

    void trackViewEvent(View view, JSONObject params);

    String getServerUrl();

    String getAppName();

    void setReferrer(String referrer);

    void mergeHeader(JSONObject header);

    void setEncryptEnabled(boolean encryptEnabled);

    boolean isEncryptEnabled();

    void updateProfile(JSONObject properties, ProfileData profileData);

    void setProfile(JSONObject properties, ProfileData profileData);

    void startProfile(Context context);

    boolean isViewTracked(View view);

    void setTag(String key, Object v);

    void setSettingsListener(SettingsStore settingsStore);

    void setAppName(String appName);

    void setProcessName(String name);

    UrlFilter getUrlFilter();

    void setUrlFilter(UrlFilter urlFilter);

    AppConfig getInitConfig();

}
