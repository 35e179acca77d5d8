/*
 * Reads the app's channel data from its own APK: loadApkData copies three string entries from the
 * APK signing block into the shared static channelCache, falling back to ApkCommentReader's
 * trailing string when the first two are empty. The getters load once through the initialized
 * flag, then read the cache: getChannelValue takes slot 0 or 1, getChannelId parses that as JSON
 * for hume_channel_id, and getExtraMap parses slot 2.
 */
package com.bytedance.applog.convert.hume.readapk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.applog.convert.hume.readapk.signaturev1.ApkCommentReader;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HumeChannelReader {

    public static final String TAG = "HumeSDK";
    // ids of the signing block entries that hold the channel data
    public static final int BLOCK_ID_PRIMARY   = 0x71777778;
    public static final int BLOCK_ID_SECONDARY = 0x99666666;
    public static final int BLOCK_ID_TERTIARY  = 0x71777777;

    /**
     * Slots 0, 1 and 2 hold the values for BLOCK_ID_SECONDARY, BLOCK_ID_TERTIARY and
     * BLOCK_ID_PRIMARY in that order, matching the id array in loadApkData.
     */
    public static String[] channelCache = new String[3];
    public static volatile boolean  initialized = false;

    /**
     * Returns null when the context has no ApplicationInfo or when reading it throws.
     */
    public static String getApkPath(Context context) {
        String apkPath = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }

            apkPath = appInfo.sourceDir;
        } catch (Throwable throwable) {

        }

        return apkPath;
    }

    // 该方法获得渠道信息并返回，可直接调用
    public static String getChannelId(Context context){
        // loadApkData never sets initialized itself, so each getter sets it after loading.
        if (!initialized) {
            loadApkData(context);
            initialized = true;
        }
        String valueStr = getChannelValue(context);
        Map<String, String> map = parseJsonToMap(valueStr);
        // Unparsable or empty input yields an empty string, while a map lacking hume_channel_id
        // returns null from get.
        if (map != null && map.size() > 0) {
            String channelId = map.get("hume_channel_id");
            return channelId;
        } else
            return "";
    }

    // 该方法获得apk包内的信息，供后续处理使用
    public static String getChannelValue(Context context) {
        if (!initialized){
            loadApkData(context);
            initialized = true;
        }

        if (!TextUtils.isEmpty(channelCache[0])) {
            return channelCache[0];
        } else if (!TextUtils.isEmpty(channelCache[1])) {
            return channelCache[1];
        } else {
            return "";
        }
    }

    public static Map<String, String> parseJsonToMap(String json) {
        // Null comes back for empty input and for text that is not a JSON object.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject outerData = new JSONObject((json));
            Iterator iterator = outerData.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = outerData.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadApkData(Context context) {
        int[] blockIds = {BLOCK_ID_SECONDARY, BLOCK_ID_TERTIARY, BLOCK_ID_PRIMARY};
        String apk = getApkPath(context);
        if (TextUtils.isEmpty(apk)) {
            channelCache = new String[]{"", "", ""};
            return;
        }
        File apkFile = new File(apk);
        String[] newChannelData = ApkSignatureReader.readStringBlocks(apkFile, blockIds);
        // With no readable signing block the previous cache is kept; otherwise the fresh array
        // replaces it, so below newChannelData and channelCache are the same array.
        if (newChannelData == null) {
            newChannelData = channelCache;
        } else {
            channelCache = newChannelData;
        }

        // Null or empty in both slots 0 and 1 triggers the fallback, which writes into slot 0 and
        // turns a null result into an empty string.
        if (newChannelData.length >= 2 && TextUtils.isEmpty(newChannelData[0]) && TextUtils.isEmpty(newChannelData[1])) {
            String comment = ApkCommentReader.readTrailingString(apkFile);
            channelCache[0] = comment == null ? "" : comment;
        }

        if (newChannelData.length >= 3 && !TextUtils.isEmpty(newChannelData[2])) {
            int val2Len = newChannelData[2].length();
            // Two characters are cut from each end, so a value of length 7 keeps its three middle
            // characters and length 4 or less becomes empty; this edits channelCache in place.
            if (val2Len > 4) {
                newChannelData[2] = newChannelData[2].substring(2, val2Len - 2);
            } else {
                newChannelData[2] = "";
            }
        }
    }

    public static Map<String, String> getExtraMap(Context context) {
        if (!initialized) {
            loadApkData(context);
            initialized = true;
        }
        String extra = channelCache[2];
        Map<String, String> map = parseJsonToMap(extra);
        // Callers always get a map, empty when slot 2 is missing or not a JSON object.
        if (map == null) {
            map = new HashMap<String, String>();
        }
        return map;
    }
}
