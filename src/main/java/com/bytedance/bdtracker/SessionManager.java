/*
 * Groups tracked events into sessions. handleEvent judges each event's type and timestamp against
 * the current session, and may call startNewSession, which resets session state and queues a
 * SessionStartEvent. It then records page events so later resume events can be linked to a
 * previous page, queues the event and stamps shared fields on it through fillCommonFields. The
 * static sequenceCounter restarts at 1000 for each session and is incremented once per stamped
 * event. The per-day session number and the first-launch flag persist in preferences.
 * startNewSession and buildPlaySessionBundle are synchronized, while handleEvent is not.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import com.bytedance.applog.AppLogApi;
import com.bytedance.applog.log.EventDispatcher;
import org.json.JSONObject;

public class SessionManager {

    /**
     * Written only while empty, by a foreground session started before the app context reports a
     * launch, so it keeps the first such session id.
     */
    public volatile String firstSessionId;
    /**
     * -1 means no session yet, or a session seeded by a SessionHost; handleEvent starts a new
     * session whenever it sees -1.
     */
    public long launchTime = -1;
    public long sessionStartTime;
    public volatile boolean isForeground;
    public volatile boolean isLaunchPending = false;
    public int sessionOrder;
    public int sendTimes;
    /**
     * Timestamp of the last page event that was not a resume event. Zero after a resume event or a
     * new session, which skips the interval check in handleEvent and lets isPlaying be true.
     */
    public long lastPageTime;
    public String sessionId;
    public String lastSessionDay;
    public AppConfig lastLaunchEvent;
    public AppConfig lastPageEvent;
    public final AppContext appContext;
    /**
     * Start of the current play_session span. It is set to the seed timestamp for foreground
     * sessions, zero otherwise, and moved to now each time a bundle is built.
     */
    public volatile long playStartTime;
    public static SessionHost instance;

    /**
     * Shared by all instances. Start events and stamped events take incrementAndGet, so the first
     * event after a reset gets 1001.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong(1000);

    public SessionManager(AppContext appContext) {
        this.appContext = appContext;
    }

    static class SessionSetup {
    }

    /**
     * Events of this type seed a session with no launch time and are never added to the output
     * list.
     */
    public static class SessionHost extends SessionBase {
        public SessionHost(SessionSetup o) { }
    }

    /**
     * True only for AppConfig events whose isResumeEvent() is true; handleEvent uses these to
     * decide whether a session is foreground.
     */
    public static boolean isTerminalPlayEvent(Event obj) {
        if (obj instanceof AppConfig) {
            return ((AppConfig) obj).isResumeEvent();
        }
        return false;
    }

    /**
     * Returns null unless sessions are enabled, the session is foreground with no open page, a
     * play start is recorded and more than threshold ms have passed. Example: playStartTime 10000,
     * now 75000, threshold 0 gives current_duration 65 seconds and moves playStartTime to 75000,
     * so the next bundle covers only the following span.
     */
    public synchronized Bundle buildPlaySessionBundle(long now, long threshold) {
        long previous = playStartTime;

        if (!(appContext.deviceStore.appConfig.isSessionEnabled() && isPlaying() && previous > 0)) {
            return null;
        }

        long delta = now - previous;
        if (delta <= threshold) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("session_no", sessionOrder);
        // sendTimes counts bundles within the session; startNewSession zeroes it only for
        // foreground sessions.
        bundle.putInt("send_times", ++sendTimes);
        bundle.putLong("current_duration", delta / 1000L);
        bundle.putString("session_start_time", Event.formatTime(launchTime));
        playStartTime = now;
        return bundle;
    }

    public synchronized SessionStartEvent startNewSession(final AppConfig3 appConfig, Event seed,
                                                          List<Event> output, final boolean isActive) {
        // A SessionHost seed yields -1, which suppresses the start event below and makes the next
        // handleEvent call start another session.
        final long newLaunchTime = seed instanceof SessionHost ? -1 : seed.timestamp;
        sessionId = UUID.randomUUID().toString();
        SessionStartEvent startEvent = null;

        com.bytedance.bdtracker.EventMonitor.report("session_start", new EventDispatcher.ValueProvider() {
            @Override
            public Object get() {
                JSONObject json = new JSONObject();
                try {
                    json.put("appId", appConfig.appId);
                    // Read when the callback runs, so it reports whatever id the field holds at
                    // that moment.
                    json.put("sessionId", SessionManager.this.sessionId);
                    json.put("isBackground", !isActive);
                    json.put("newLaunch", newLaunchTime != -1);
                } catch (Throwable ignored) {
                }
                return json;
            }
        });

        if (isActive && !appContext.hasLaunched && TextUtils.isEmpty(firstSessionId)) {
            firstSessionId = sessionId;
        }

        // Reset before the start event is built so that event takes 1001 and the session's later
        // events follow it.
        sequenceCounter.set(1000);
        launchTime = newLaunchTime;
        isForeground = isActive;
        lastPageTime = 0;
        playStartTime = 0;

        if (isActive) {
            DeviceStore store = appContext.deviceStore;
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are year, zero-based month and day, joined with '-' so that
            // no two days give the same string; it is only compared for equality.
            String today = PrefsUtils.stringBuilder("").append(calendar.get(1)).append('-')
                    .append(calendar.get(2)).append('-').append(calendar.get(5)).toString();

            // Stored day and order are loaded only while the in-memory day is empty, so
            // preferences are read once per instance.
            if (TextUtils.isEmpty(lastSessionDay)) {
                lastSessionDay = store.sessionPrefs.getString("session_last_day", "");
                sessionOrder = store.sessionPrefs.getInt("session_order", 0);
            }

            // The session number restarts at 1 on each new day
            if (!today.equals(lastSessionDay)) {
                lastSessionDay = today;
                sessionOrder = 1;
            } else {
                // Example: stored day equals today with order 3, so this session becomes 4.
                ++sessionOrder;
            }

            // Written back on every foreground start, so numbering survives the loss of the
            // in-memory fields.
            store.sessionPrefs.edit().putString("session_last_day", today).putInt("session_order", sessionOrder).apply();
            sendTimes = 0;
            // Background sessions keep the zero set above, so buildPlaySessionBundle returns null
            // for them.
            playStartTime = seed.timestamp;
        }

        if (newLaunchTime != -1) {
            startEvent = new SessionStartEvent();
            startEvent.appId = seed.appId;
            startEvent.sessionId = sessionId;
            startEvent.isBackground = !isForeground;
            startEvent.eventIndex = sequenceCounter.incrementAndGet();
            startEvent.setLaunchTime(launchTime);
            startEvent.versionName = appContext.utils.getVersionName();
            startEvent.versionCode = appContext.utils.getVersionCode();
            startEvent.sessionStartTime = sessionStartTime;
            startEvent.userUniqueId = appContext.utils.getUserUniqueId();
            startEvent.userUniqueIdType = appContext.utils.getUserUniqueIdType();
            startEvent.ssid = appConfig.getSsid();
            startEvent.abSdkVersion = appConfig.getAbSdkVersion();

            int isFirstLaunch;
            if (isActive) {
                // The flag defaults to 1 and is cleared after the first foreground start event, so
                // only that event reports 1, and background starts report 0.
                isFirstLaunch = appContext.deviceStore.appPrefs.getInt("is_first_time_launch", 1);
            } else {
                isFirstLaunch = 0;
            }

            startEvent.isFirstTime = isFirstLaunch;
            if (isActive && isFirstLaunch == 1) {
                appContext.deviceStore.appPrefs.edit().putInt("is_first_time_launch", 0).apply();
            }

            AppConfig lastEvent = AppUsageTracker.getLastPage();
            if (lastEvent != null) {
                startEvent.lastPageName = lastEvent.pageName;
                startEvent.lastPageTitle = lastEvent.pageTitle;
            }

            // A launch marked pending by the interval check in handleEvent is carried only by a
            // foreground start event and then cleared; a background start leaves it pending.
            if (isForeground && isLaunchPending) {
                startEvent.isLaunchPending = isLaunchPending;
                isLaunchPending = false;
            }

            output.add(startEvent);
        }

        // The batch-size default applies to the context's config, not to the appConfig argument.
        AppConfig3 config = appContext.appConfig;
        if (config.batchSize <= 0) {
            config.batchSize = 6;
        }

        appConfig.logger.infoMessage("Start new session:{} with background:{}", sessionId, !isForeground);
        // Null when no start event was created, that is for a SessionHost seed.
        return startEvent;
    }

    public void fillCommonFields(AppLogApi appLog, Event event) {
        // A null event is left alone. Otherwise id, session and user fields are overwritten with
        // current values and the event takes the next sequence number.
        if (event != null) {
            JsonUtils utils = appContext.utils;
            event.appId = appLog.getAppId();
            event.sessionStartTime = sessionStartTime;
            event.userUniqueId = utils.getUserUniqueId();
            event.userUniqueIdType = utils.getUserUniqueIdType();
            event.ssid = utils.getSsid();
            event.sessionId = sessionId;
            event.eventIndex = sequenceCounter.incrementAndGet();

            // Merge the event's own ab versions with the global ones
            String eventTags = event.abSdkVersion;
            String loggerValue = utils.getAbSdkVersion();
            // Result is the union of both sets when both are present. An empty event value takes
            // the global value, and an empty global value keeps the event's own.
            if (TextUtils.isEmpty(eventTags)) {
                eventTags = loggerValue;
            } else if (!TextUtils.isEmpty(loggerValue)) {
                Set<String> loggerSet = utils.splitToSet(loggerValue);
                Set<String> eventSet = utils.splitToSet(eventTags);
                loggerSet.addAll(eventSet);
                eventTags = utils.joinSet(loggerSet);
            }

            event.abSdkVersion = eventTags;
            event.networkType = ResultHolder.query(appContext.getContext(), true).value;

            // For $crash events in a session with a recorded launch time, the session length so
            // far in ms is added to the event params.
            if (event instanceof CrashEvent && launchTime > 0 && DbNames.safeEquals(((CrashEvent) event).eventName, "$crash")) {
                JSONObject data = event.params;
                if (data != null) {
                    try {
                        data.put("$session_duration", System.currentTimeMillis() - launchTime);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Returns true when a new session was started. A session starts when none exists, when a
     * resume event arrives in the background, when the event is more than session_interval
     * (default 30000 ms) past the last page, or when it is over two hours older than the session
     * start. Example: lastPageTime 100000 and the default interval, so an event at 130001 starts a
     * session and marks the launch pending.
     */
    public boolean handleEvent(AppConfig3 appConfig, Event event, ArrayList<Event> output) {
        boolean sessionStarted = false;

        boolean isPlayEvent = event instanceof AppConfig && isTerminalPlayEvent(event);
        if (launchTime == -1) {
            startNewSession(appConfig, event, output, isPlayEvent);
            sessionStarted = true;
        } else {
            if (!isForeground && isPlayEvent) {
                startNewSession(appConfig, event, output, true);
                sessionStarted = true;
            } else if (lastPageTime != 0 && event.timestamp > appContext.deviceStore.appPrefs.getLong("session_interval", 30000L) + lastPageTime) {
                // Away for longer than the session interval
                isLaunchPending = true;
                startNewSession(appConfig, event, output, isPlayEvent);
                sessionStarted = true;
            } else if (launchTime > event.timestamp + 7200000) {
                // Event is more than two hours older than the session start
                startNewSession(appConfig, event, output, isPlayEvent);
                sessionStarted = true;
            }
        }

        if (event instanceof AppConfig) {
            AppConfig pageEvent = (AppConfig) event;
            if (isTerminalPlayEvent(pageEvent)) {
                lastPageTime = 0;
                output.add(event);
                // A resume event without lastPage takes the launch page name if that page ended
                // under 500 ms earlier, else the last ordinary page under the same test. Example:
                // launch page at 1000 with duration 300 and resume at 1700 leaves a gap of 400, so
                // the launch page is used.
                if (TextUtils.isEmpty(pageEvent.lastPage)) {
                    if (lastLaunchEvent == null || pageEvent.timestamp - lastLaunchEvent.timestamp - lastLaunchEvent.duration >= 500) {
                        if (lastPageEvent != null && pageEvent.timestamp - lastPageEvent.timestamp - lastPageEvent.duration < 500) {
                            pageEvent.lastPage = lastPageEvent.pageName;
                        }
                    } else {
                        pageEvent.lastPage = lastLaunchEvent.pageName;
                    }
                }
            } else {
                // Other page events first flush a play_session bundle for the span since
                // playStartTime; threshold 0 lets any positive span qualify. They then open a page
                // by setting lastPageTime.
                Bundle params = buildPlaySessionBundle(event.timestamp, 0);
                if (appConfig != null && params != null) {
                    appConfig.logEvent("play_session", params, 1);
                }
                lastPageTime = pageEvent.timestamp;
                output.add(event);
                if (!pageEvent.isLaunchPage) {
                    lastPageEvent = pageEvent;
                } else {
                    // A launch page replaces the launch reference and clears the ordinary page, so
                    // a following resume event can link only to the launch page.
                    lastLaunchEvent = pageEvent;
                    lastPageEvent = null;
                }
            }
        } else if (!(event instanceof SessionHost)) {
            output.add(event);
        }

        fillCommonFields(appConfig, event);
        return sessionStarted;
    }

    public String getSessionId() { return sessionId; }

    public String getFirstSessionId() { return firstSessionId; }

    /**
     * True in the foreground while no page is open, that is after a resume event or a foreground
     * session start.
     */
    public boolean isPlaying() { return isForeground && lastPageTime == 0; }
}
