package com.bytedance.bdtracker;

/**
 * Remote settings of the SDK; AppConfig takes and returns it only as a type.
 */
public class RemoteConfig {
}
