/*
 * Mutable record for one device: token, IMEI, IMSI, device id, build time and a checksum over
 * them, filled in by DeviceInfoProvider.
 */
package com.ta.utdid2.device;

public class DeviceInfo {
    /**
     * String fields start empty rather than null, so reading one before its setter runs gives an
     * empty string.
     */
    public String deviceId = "";
    public String imsi = "";
    public String imei = "";
    public String token = "";
    /**
     * When set by DeviceInfoProvider this is in milliseconds since the epoch.
     */
    public long timestamp = 0;
    /**
     * There is no getter for this field, so it is read only through the public field.
     */
    public long checksum = 0;

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
