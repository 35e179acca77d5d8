/*
 * Named-event bus that runs its own Looper thread. Listeners register under an event name, and
 * send or sendLazy post an Event to a Handler on that thread, which calls deliver for each
 * listener of that name. The thread starts in the constructor and the Handler is created inside
 * run. Events posted before the Handler exists are therefore delivered synchronously on the
 * caller's thread. Events whose name has no listener are dropped before any work, and JSON
 * payloads are copied per listener.
 */
package com.bytedance.applog.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends Thread implements Handler.Callback {

    /**
     * The first get creates the dispatcher and so starts its thread.
     */
    public static Lazy<EventDispatcher> INSTANCE_FACTORY = new Lazy<EventDispatcher>() {
        @Override
        public EventDispatcher create(Object... params) {
            return new EventDispatcher();
        }
    };

    public static final int MSG_DISPATCH = 1;

    public static class Event {
        public String name;
        public Object data;

        public Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    public interface Listener {
        void onEvent(Object data);
    }

    public interface ValueProvider {
        Object get();
    }

    /**
     * Assigned on the dispatcher thread in run. It stays null until then, which makes post deliver
     * inline.
     */
    public Handler handler;
    public final Map<String, List<Listener>> listeners = new ConcurrentHashMap<String, List<Listener>>();

    public EventDispatcher() {
        super();
        start();
    }

    /**
     * The provider runs on the calling thread, and only after a listener for name is confirmed, so
     * the payload is built only when someone will receive it.
     */
    public void sendLazy(final String name, ValueProvider provider) {
        if (TextUtils.isEmpty(name)) return;
        if (!listeners.containsKey(name)) return;
        if (provider == null) return;
        Object data = provider.get();
        post(new Event(name, data));
    }

    public void send(final String name, Object data) {
        if (TextUtils.isEmpty(name)) return;
        if (!listeners.containsKey(name)) return;
        post(new Event(name, data));
    }

    public final void post(Event event) {
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_DISPATCH, event);
            handler.sendMessage(message);
        } else {
            // Fallback used before the looper thread has created its handler: listeners run on the
            // caller's thread.
            deliver(event);
        }
    }

    public final void deliver(Event event) {
        List<Listener> listeners = this.listeners.get(event.name);
        if (listeners == null) {
            return;
        }

        try {
            Set<Object> ids = new HashSet<Object>();
            byte[] responseByte = null;
            // Values under these two keys do not survive the text copy made below, because
            // JSONObject writes non-JSON values as their toString text. They are therefore
            // extracted once here and put back on each copy.
            if("applog_event_upload_eid".equals(event.name) && event.data instanceof JSONObject && ((JSONObject) event.data).has("$$EVENT_LOCAL_IDS")) {
                Object value = ((JSONObject) event.data).opt("$$EVENT_LOCAL_IDS");
                if (value instanceof Collection) {
                    ids.addAll((Collection<?>) value);
                }
            } else if("applog_do_request_end".equals(event.name) && event.data instanceof JSONObject && ((JSONObject) event.data).has("responseByte")) {
                Object value = ((JSONObject) event.data).opt("responseByte");
                if (value instanceof byte[]) {
                    // Cloned once, so all listeners share this clone rather than the sender's
                    // array.
                    responseByte = ((byte[]) value).clone();
                }
            }
            // Each listener gets its own copy of a JSON payload
            for (Listener listener : listeners) {
                if (event.data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = new JSONObject(event.data.toString());
                        if (!ids.isEmpty()) {
                            // Every copy gets the same Set instance, so a listener that mutates it
                            // affects the others.
                            jsonObject.put("$$EVENT_LOCAL_IDS", ids);
                        }
                        if (responseByte != null) {
                            jsonObject.put("responseByte", responseByte);
                        }

                        listener.onEvent(jsonObject);
                        continue;
                    } catch (JSONException ignored) {
                    }
                }

                // Reached for non-JSON data or when the copy fails to parse; the listener then
                // gets the original object.
                listener.onEvent(event.data);
            }
        } catch (Throwable throwable) {
            // A Throwable from any listener ends the loop, so later listeners of this event are
            // skipped.
            throwable.printStackTrace();
        }
    }

    /**
     * Adds to the list in place; deliver iterates a snapshot of it, so it may run on the looper
     * thread meanwhile.
     */
    synchronized public void register(String name, Listener listener) {
        List<Listener> clients = listeners.get(name);
        if (clients == null) {
            // Copy-on-write list that allows duplicates, so a listener registered twice is called
            // twice per event.
            clients = new CopyOnWriteArrayList<Listener>();
        }
        clients.add(listener);
        listeners.put(name, clients);
    }

    synchronized public void unregister(String name, Listener listener) {
        List<Listener> clients = listeners.get(name);
        if (clients == null) return;
        if (clients.contains(listener)) {
            // Removes one occurrence; a listener registered twice stays registered once.
            clients.remove(listener);
        } else {
            return;
        }

        if (clients.size() == 0) {
            // Dropping the empty name makes send and sendLazy discard further events for it at
            // once.
            listeners.remove(name);
        } else {
            listeners.put(name, clients);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DISPATCH:
                deliver((Event) msg.obj);
                break;
        }
        // Always reports the message as handled; unknown what values are ignored.
        return true;
    }

    @Override
    public void run() {
        // Thread.run does nothing here because no Runnable was given.
        super.run();
        Looper.prepare();
        // Created after Looper.prepare so the Handler is bound to this thread's queue.
        handler = new Handler(this);
        Looper.loop();
    }
}
