/*
 * Stand-in for the Aliyun device-risk SDK: the answer to init, a SecurityToken result code.
 */
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
