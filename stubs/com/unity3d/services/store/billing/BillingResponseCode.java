package com.unity3d.services.store.billing;

/** Stand-in for the Unity Ads SDK's copy of Play Billing's response codes. */
public enum BillingResponseCode {
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8);

    private final int responseCode;

    BillingResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** An unknown code counts as ERROR. */
    public static BillingResponseCode fromResponseCode(int code) {
        for (BillingResponseCode c : values()) {
            if (c.responseCode == code) {
                return c;
            }
        }
        return ERROR;
    }
}
