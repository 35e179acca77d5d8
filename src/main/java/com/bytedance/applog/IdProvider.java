package com.bytedance.applog;

/**
 * udid 和 device_id 提供者
 */
public interface IdProvider {

    /**
     * Gives two separate ids: the device id and the udid.
     */
    String getDeviceId();
    String getUdid();

}
