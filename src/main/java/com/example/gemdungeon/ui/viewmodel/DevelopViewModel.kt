/*
 * Gathers device-environment checks (system proxy, root indicators, VPN, enabled accessibility
 * services, Wi-Fi state) as independent boolean methods that share no state, plus a back-click
 * signal. Callers supply the Context or ConnectivityManager each check needs.
 */
package com.example.gemdungeon.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel
import java.io.File

class DevelopViewModel: CommonViewModel() {
    /**
     * Set to true by the back click; the screen observes it to close.
     */
    val back: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //判断是否设置了系统代理
    fun isProxyEnabled(context: Context): Boolean{
        var proxyAddress: String?
        var proxyPort: Int?
        if(Build.VERSION.SDK_INT>=14){
            proxyAddress= System.getProperty("http.proxyHost")
            // A missing port property falls back to "-1", which the return line treats as no
            // proxy.
            proxyPort=Integer.parseInt(System.getProperty("http.proxyPort")?:"-1")
        }else{
            proxyAddress= Proxy.getHost(context)
            proxyPort=Proxy.getPort(context)
        }
        // Both parts must be present: a host with no port property yields false.
        return (!proxyAddress.isNullOrEmpty()) && proxyPort!=-1
    }

    //点击返回
    fun onBackClick(view: View) {
        back.value=true
    }

    //是否已root
    fun isRooted():Boolean{
        // Builds signed with test keys count as rooted without checking any files.
        return if(Build.TAGS!=null && Build.TAGS.contains("test-keys")){
            true
        }else{
            var isroot=false
            // Every path is checked without breaking early; any single existing file makes the
            // result true.
            for(path in listOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su")){
                if(File(path).exists()){
                    isroot=true
                }
            }
            isroot
        }
    }


    //VPN网络是否已连接
    fun isVpnConnected(conn: ConnectivityManager): Boolean{
        // Devices that report no VPN network info return false.
        val vpnInfo: NetworkInfo= conn.getNetworkInfo(ConnectivityManager.TYPE_VPN) ?: return false
        return vpnInfo.isConnected
    }
    //是否开了无障碍
    fun isAccessibilityEnabled(context: Context): Boolean {
        var accessibilityEnabled = 0
        try {
            // When the setting is absent the exception is swallowed and the value stays 0, so the
            // method returns false.
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Settings.SettingNotFoundException) {
        }
        val mStringColonSplitter =
            TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            val settingValue: String? = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if(settingValue !=null){
                // The setting is a colon-separated list of enabled services, for example "a/b:c/d"
                // yields two entries.
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService: String = mStringColonSplitter.next()
                    // Any non-empty entry means some accessibility service is enabled.
                    if (accessibilityService.isNotEmpty()) {
                        return true
                    }
                }
            }
        }
        // Reached when accessibility is off, the list is null, or every entry is empty.
        return false
    }


    //是否开了wifi
    fun isWifiEnabled2(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

}
