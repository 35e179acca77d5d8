/*
 * Holds request settings made through a mutable builder: callers chain setters on Builder, then
 * build() passes it to the constructor, which copies appName, channel, tags, region and version
 * into public final fields that the getters also expose.
 */
package com.bytedance.mapplog.util;

public class RequestConfig {
    public final String appName;
    public final String channel;
    public final String[] tags;
    public final String region;
    public final String version;
    /**
     * Reads the builder's fields once, so later setter calls on the same builder leave this
     * instance unchanged; the tags array is shared by reference, so edits to its elements show
     * through both.
     */
    public RequestConfig(Builder builder) {
        this.appName = builder.appName;
        this.channel = builder.channel;
        this.tags = builder.tags;
        String[] unused = builder.extras;
        this.region = builder.region;
        this.version = builder.version;
        String unused2 = builder.source;
        String unused3 = builder.platform;
    }

    /**
     * Each setter stores its argument without checks, null included, and returns this for
     * chaining; any field never set stays null in the built config.
     */
    public static class Builder {
        public String appName;
        public String channel;
        public String[] tags;
        public String[] extras;
        public String version;
        public String region;
        public String source;
        public String platform;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
        public Builder setTags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public Builder setExtras(String[] extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * May be called repeatedly, each call giving a new config from the builder's current
         * values.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }

    public String getVersion() {
        return this.version;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getAppName() {
        return this.appName;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this config.
     */
    public String[] getTags() {
        return this.tags;
    }

    public String getRegion() {
        return this.region;
    }
}
