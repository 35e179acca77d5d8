/*
 * Holds one set of endpoint URLs: a log-URL array plus single URLs for register, update, settings
 * and the other services. The constructor is private, so instances are made through
 * UrlBuilder.build. fromBaseUrl fills that builder by joining one base string to each path
 * constant, and puts one extra log URL per backup host into appLogUrls after the primary one.
 * ofRegion hands the choice of URLs to RegionResolver. Built instances stay mutable through public
 * fields and setters, and hold the builder's strings and array by reference rather than copies.
 */
package com.bytedance.applog;

import com.bytedance.applog.util.RegionResolver;

/**
 * API 端点集合配置
 */
public class ApiUrls {
    /**
     * Each suffix is joined to a base by plain string concatenation with no separator handling, so
     * a base ending in "/" yields a doubled slash; some suffixes end with "/" and some do not, and
     * each is used exactly as written.
     */
    public static final String DEVICE_REGISTER_PATH = "/service/2/device_register/";
    public static final String APP_ALERT_CHECK_PATH = "/service/2/app_alert_check/";
    public static final String DEVICE_UPDATE_PATH = "/service/2/device_update";
    public static final String APP_LOG_PATH = "/service/2/app_log/";
    public static final String LOG_SETTINGS_PATH = "/service/2/log_settings/";
    public static final String PROFILE_PATH = "/service/2/profile/";
    public static final String ABTEST_CONFIG_PATH = "/service/2/abtest_config/";
    public static final String ALINK_DATA_PATH = "/service/2/alink_data";
    public static final String ID_BIND_PATH = "/service/2/id_bind";
    public static final String ATTRIBUTION_DATA_PATH = "/service/2/attribution_data";

    /** 默认 API 端点 */
    public static final String DEFAULT_BASE_URL = "https://log-api.oceanengine.com";

    /** 设备注册上报地址 */
    public String registerUrl;
    /** 设备属性更新上报地址 */
    public String updateUrl;
    /**
     * fromBaseUrl fills this field and every URL field below it from the same base, except
     * backupUrl.
     */
    public String alertCheckUrl;
    /** 日志上报地址列表 */
    public String[] appLogUrls;
    public String settingsUrl;
    public String abtestUrl;
    public String profileUrl;
    /**
     * fromBaseUrl never sets this, so after that path it stays null; the backup hosts passed there
     * go into appLogUrls instead.
     */
    public String backupUrl;
    public String alinkUrl;
    public String attributionUrl;
    public String idBindUrl;

    /**
     * 由构建器创建 API 配置
     */
    private ApiUrls(UrlBuilder builder) {
        // Copies references only, so two instances built from one builder share the same
        // appLogUrls array.
        this.registerUrl = builder.registerUrl;
        this.updateUrl = builder.updateUrl;
        this.alertCheckUrl = builder.alertCheckUrl;
        this.appLogUrls = builder.appLogUrls;
        this.settingsUrl = builder.settingsUrl;
        this.abtestUrl = builder.abtestUrl;
        this.profileUrl = builder.profileUrl;
        this.backupUrl = builder.backupUrl;
        this.alinkUrl = builder.alinkUrl;
        this.attributionUrl = builder.attributionUrl;
        this.idBindUrl = builder.idBindUrl;
    }

    /**
     * Example: with base B and backups {C, D}, registerUrl is B/service/2/device_register/ and
     * appLogUrls is [B/service/2/app_log/, C/service/2/app_log/, D/service/2/app_log/].
     */
    public static ApiUrls fromBaseUrl(String baseUrl, String[] backupUrls) {
        UrlBuilder builder = new UrlBuilder();
        builder.setRegisterUrl(baseUrl + DEVICE_REGISTER_PATH)
                .setUpdateUrl(baseUrl + DEVICE_UPDATE_PATH)
                .setAlertCheckUrl(baseUrl + APP_ALERT_CHECK_PATH)
                .setAttributionUrl(baseUrl + ATTRIBUTION_DATA_PATH)
                .setAlinkUrl(baseUrl + ALINK_DATA_PATH);

        // A null backups array is treated like an empty one, giving a single-entry log array that
        // holds only the primary URL.
        int backupUrlsLength = backupUrls != null ? backupUrls.length : 0;
        if (backupUrlsLength == 0) {
            builder.setAppLogUrls(new String[]{baseUrl + APP_LOG_PATH});
        } else {
            // One slot more than the backups: index 0 holds the primary log URL and index i holds
            // backup i-1; a null backup entry is concatenated as the text "null".
            String[] appLogUrlArray = new String[backupUrlsLength + 1];
            appLogUrlArray[0] = baseUrl + APP_LOG_PATH;

            int length = appLogUrlArray.length;
            for (int i = 1; i < length; i++) {
                appLogUrlArray[i] = backupUrls[i - 1] + APP_LOG_PATH;
            }
            builder.setAppLogUrls(appLogUrlArray);
        }
        builder.setSettingsUrl(baseUrl + LOG_SETTINGS_PATH)
                .setAbtestUrl(baseUrl + ABTEST_CONFIG_PATH)
                .setProfileUrl(baseUrl + PROFILE_PATH)
                .setIdBindUrl(baseUrl + ID_BIND_PATH);
        return builder.build();
    }

    /**
     * 按区域返回上报地址配置
     */
    public static ApiUrls ofRegion(int regionId) {
        // Delegates entirely to RegionResolver.resolve, which decides how each region id maps to
        // URLs and what an unknown id yields.
        return RegionResolver.resolve(regionId);
    }
    
    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getAlertCheckUrl() {
        return alertCheckUrl;
    }

    public void setAlertCheckUrl(String alertCheckUrl) {
        this.alertCheckUrl = alertCheckUrl;
    }

    /**
     * Returns the stored array itself, so writes into it change this instance's log URLs.
     */
    public String[] getAppLogUrls() {
        return appLogUrls;
    }

    public void setAppLogUrls(String[] appLogUrls) {
        this.appLogUrls = appLogUrls;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public void setSettingsUrl(String settingsUrl) {
        this.settingsUrl = settingsUrl;
    }

    public String getAbtestUrl() {
        return abtestUrl;
    }

    public void setAbtestUrl(String abtestUrl) {
        this.abtestUrl = abtestUrl;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public String getAlinkUrl() {
        return alinkUrl;
    }

    public void setAlinkUrl(String alinkUrl) {
        this.alinkUrl = alinkUrl;
    }

    public String getAttributionUrl() {
        return attributionUrl;
    }

    public void setAttributionUrl(String attributionUrl) {
        this.attributionUrl = attributionUrl;
    }

    /**
     * ApiUrls has no matching setter, so after construction this value changes only through the
     * public field.
     */
    public String getIdBindUrl() {
        return idBindUrl;
    }

    /**
     * Each setter stores its value and returns this for chaining; any URL never set stays null in
     * the built ApiUrls.
     */
    public static class UrlBuilder {
        public String registerUrl;
        public String updateUrl;
        public String alertCheckUrl;
        public String[] appLogUrls;
        public String settingsUrl;
        public String abtestUrl;
        public String profileUrl;
        public String backupUrl;
        public String alinkUrl;
        public String attributionUrl;
        public String idBindUrl;

        public UrlBuilder setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
            return this;
        }

        public UrlBuilder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UrlBuilder setAlertCheckUrl(String alertCheckUrl) {
            this.alertCheckUrl = alertCheckUrl;
            return this;
        }

        public UrlBuilder setAppLogUrls(String[] appLogUrls) {
            this.appLogUrls = appLogUrls;
            return this;
        }

        public UrlBuilder setSettingsUrl(String settingsUrls) {
            this.settingsUrl = settingsUrls;
            return this;
        }

        public UrlBuilder setAbtestUrl(String abtestUrl) {
            this.abtestUrl = abtestUrl;
            return this;
        }

        public UrlBuilder setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
            return this;
        }

        public UrlBuilder setBackupUrl(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public UrlBuilder setAlinkUrl(String alinkUrl) {
            this.alinkUrl = alinkUrl;
            return this;
        }

        public UrlBuilder setAttributionUrl(String attributionUrl) {
            this.attributionUrl = attributionUrl;
            return this;
        }

        public UrlBuilder setIdBindUrl(String idBindUrl) {
            this.idBindUrl = idBindUrl;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so later setter calls
         * leave earlier instances alone, apart from a shared appLogUrls array.
         */
        public ApiUrls build() {
            return new ApiUrls(this);
        }
    }
}
