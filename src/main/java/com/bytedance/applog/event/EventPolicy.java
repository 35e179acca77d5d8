package com.bytedance.applog.event;

/**
 * What an EventSink decides for an event; callers only pass it around as a type.
 */
public interface EventPolicy {
}
