package com.unity3d.scar.adapter.common;

/** Stand-in for the Unity Ads SDK's error bound for its web view: an event, a message and arguments. */
public abstract class WebViewAdsError {
    private final Enum<?> errorCategory;
    private final String description;
    private final Object[] errorArguments;

    public WebViewAdsError(Enum<?> errorCategory, String description, Object... errorArguments) {
        this.errorCategory = errorCategory;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return errorCategory;
    }

    public String getDescription() {
        return description;
    }

    public Object[] getErrorArguments() {
        return errorArguments;
    }

    /** The web view event category the error goes out under. */
    public abstract String getDomain();
}
