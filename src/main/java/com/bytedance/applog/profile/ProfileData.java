package com.bytedance.applog.profile;

/**
 * Extra data of a profile call; callers only pass it around as a type.
 */
public interface ProfileData {
}
