/*
 * Keeps one device identifier in AppCache and, below Android 10 with storage permission, mirrors
 * it in a .device file under a devices folder on external storage. getDeviceId returns the cached
 * value when it is present. Otherwise it either makes a random id or runs syncDeviceId, which
 * reconciles the cache with the file and lets the file's value win when both exist and differ.
 * Every file helper goes through getDeviceFile and gives up when that returns null.
 */
package com.tornebex.common.utils

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.DeviceUtils
import android.os.Build
import com.hjq.permissions.Permission
import com.welsalix.fly.utils.DirUtils
import java.io.File
import java.util.UUID

object DeviceIdManager {
    const val DEVICES_DIR_NAME = "devices"
    const val DEVICE_FILE_NAME = ".device"

    /**
     * 获取设备标识码
     * @param isCreateNew (默认 false)是否需要创建新的设备标识码
     */
    fun getDeviceId(isCreateNew: Boolean = false): String {
        val deviceId = AppCache.calDeviceId
        if (deviceId.isNullOrBlank().not()) {
            return deviceId!!
        }
        // With isCreateNew, a random id goes into the cache only and is not written to the file.
        // Without it, the file or DeviceUtils.getUniqueDeviceId supplies the id.
        if (isCreateNew) {
            createNewDeviceId()
        } else {
            syncDeviceId()
        }
        return AppCache.calDeviceId ?: ""
    }

    /**
     * 创建设备标识码并保存至内存中
     */
    fun createNewDeviceId() {
        // A random UUID with its four dashes removed, giving 32 hex characters.
        val deviceId = "${UUID.randomUUID()}".replace("-", "")
        AppCache.calDeviceId = deviceId
    }

    /**
     * 同步设备标识码，即同步内存与 sd 卡中的设备标识码
     */
    fun syncDeviceId() {
        val deviceId = AppCache.calDeviceId
        if (deviceId.isNullOrBlank().not()) {
            val deviceIdBySd = readDeviceIdFromFile()
            LogUtils.dTag("welsalix", "deviceIdBySd:$deviceIdBySd")

            // The cache is set here. A missing or blank file is filled from the cache, while a
            // file value that differs replaces the cached one.
            if (deviceIdBySd.isNullOrBlank()) {
                writeDeviceIdToFile(deviceId!!)
            } else {
                if (deviceIdBySd != deviceId) {
                    saveDeviceId(deviceIdBySd)
                }
            }
            return
        }

        // The cache is empty here. The file's value is used, or DeviceUtils.getUniqueDeviceId when
        // the file has none, and the result is stored in both the cache and the file.
        var deviceIdBySd = readDeviceIdFromFile()
        if (deviceIdBySd.isNullOrBlank()) {
            deviceIdBySd = DeviceUtils.getUniqueDeviceId()
        }
        if (deviceIdBySd != null) {
            saveDeviceId(deviceIdBySd)
            writeDeviceIdToFile(deviceIdBySd)
        }
    }

    /**
     * sd 卡中保存设备标识码的文件，仅 Android 10 以下且有存储权限时可用
     */
    fun getDeviceFile(): File? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }

        if (!PermissionHelper.isGranted(*Permission.Group.STORAGE)) {
            return null
        }

        // When the external storage path is blank, the app's external files directory is used
        // instead.
        var dir = PathUtils.getExternalStoragePath()
        if (dir.isBlank()) {
            dir = Utils.getApp().getExternalFilesDir(null)?.absolutePath
        }

        val devicesDir = DirUtils.makeDirs(File(dir, DEVICES_DIR_NAME))
        val deviceFile = File(devicesDir, DEVICE_FILE_NAME)

        LogUtils.dTag("welsalix", "z=============:" + deviceFile.absolutePath)
        return deviceFile
    }

    fun readDeviceIdFromFile(): String? {
        val deviceFile = getDeviceFile() ?: return null
        return FileIOUtils.readFile2String(deviceFile)
    }

    fun writeDeviceIdToFile(deviceId: String): Boolean {
        val deviceFile = getDeviceFile() ?: return false
        // Returns false both when getDeviceFile gives null and when the write fails.
        val isSuccess = FileIOUtils.writeFileFromString(deviceFile, deviceId)
        LogUtils.dTag("welsalix", "设备标识码文件保存${if (isSuccess) "成功" else "失败"}~")

        return isSuccess
    }

    fun saveDeviceId(deviceId: String) {
        AppCache.calDeviceId = deviceId
    }
}
