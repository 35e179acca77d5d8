/*
 * Wraps one process-wide MMKV store, opened lazily in multi-process mode, behind typed put and get
 * calls that all go through getMmkv. When no store is available, writes are skipped, primitive
 * reads return their default, and string, bytes, set and parcelable reads return null. Arbitrary
 * objects are stored as Gson JSON strings, so putObject and getObject must agree on the type.
 */
package com.tornebex.common.utils

import android.content.Context
import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.welsalix.fly.integration.gson.GsonFactory

/**
 * 描述：MMKV 实用程序
 */
object MmkvHelper {
    /**
     * Caches the default store on first call; if it comes back null, null is cached and the next
     * call tries again.
     */
    fun getMmkv(): MMKV? {
        return mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).also {
            mmkv = it
        }
    }

    private var mmkv: MMKV? = null

    /**
     * Replaces the cached store for every later call; passing null makes the next getMmkv open the
     * default store again.
     */
    fun setMmkv(mmkv: MMKV?) {
        MmkvHelper.mmkv = mmkv
    }

    fun importSharedPreferences(
        spName: String,
        mode: Int = Context.MODE_PRIVATE
    ) {
        // The import must run before the clear below, since clearing first would leave nothing to
        // copy; apply writes the cleared file asynchronously.
        val sp = Utils.getApp().getSharedPreferences(spName, mode)
        getMmkv().run {
            this?.importFromSharedPreferences(sp)
        }
        // 清除旧的 SharedPreferences 文件
        sp.edit().clear().apply()
    }

    fun putString(key: String, value: String?) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    /**
     * Returns null, not defaultValue, when no store is available.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return getMmkv().run { this?.decodeString(key, defaultValue) }
    }

    fun putInt(key: String, value: Int) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getMmkv().run {
            this?.decodeInt(key, defaultValue) ?: defaultValue
        }
    }

    fun putLong(key: String, value: Long) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return getMmkv().run {
            this?.decodeLong(key, defaultValue) ?: defaultValue
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return getMmkv().run {
            this?.decodeBool(key, defaultValue) ?: defaultValue
        }
    }

    fun putDouble(key: String, value: Double) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return getMmkv().run {
            this?.decodeDouble(key, defaultValue) ?: defaultValue
        }
    }

    fun putBytes(key: String, value: ByteArray?) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getBytes(key: String, defaultValue: ByteArray): ByteArray? {
        return getMmkv().run {
            this?.decodeBytes(key, defaultValue)
        }
    }

    fun putStringSet(key: String, value: Set<String>) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun getStringSet(key: String): Set<String>? {
        return getMmkv().run { this?.decodeStringSet(key) }
    }

    fun putParcelable(key: String, value: Parcelable) {
        getMmkv().run {
            this?.encode(key, value)
        }
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return getMmkv().run { this?.decodeParcelable(key, tClass) }
    }

    fun putObject(key: String, data: Any?) {
        // Null data returns early, so an earlier value under key is left in place rather than
        // removed.
        val jsonObject = data ?: return
        val value = GsonFactory.toJson(jsonObject)
        getMmkv()?.encode(key, value)
    }

    /**
     * Reified T lets the anonymous TypeToken keep full generic types such as List<Foo>; a missing
     * key yields null, and so does JSON that fails to parse, after its stack trace is printed.
     */
    inline fun <reified T> getObject(key: String): T? {
        val objectString = getString(key)
        var result: T? = null
        if (objectString != null) {
            try {
                result = GsonFactory.gson.fromJson(objectString, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
