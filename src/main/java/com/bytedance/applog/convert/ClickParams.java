/*
 * Holds four string constants naming click-related parameters; the class has no state or behavior.
 */
package com.bytedance.applog.convert;

public class ClickParams {
    public static final String CLIENT_TUN = "client_tun";
    public static final String CLIENT_ANPI = "client_anpi";
    public static final String CLICK_ID = "click_id";
    public static final String CLICK_ID_NATURE = "click_id_nature";
}
