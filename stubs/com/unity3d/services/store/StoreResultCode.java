package com.unity3d.services.store;

/** Stand-in for the Unity Ads SDK's store error codes. */
public enum StoreResultCode {
    UNKNOWN_ERROR,
    NO_SUCH_METHOD,
    ILLEGAL_ACCESS,
    JSON_ERROR,
    INVOCATION_TARGET,
    CLASS_NOT_FOUND
}
