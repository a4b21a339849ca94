/*
 * Reports whether the active network can reach the internet, choosing the platform API by Android
 * version.
 */
package com.nordera.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtil {

    /**
     * 检测当前网络是否可用(没有访问外网的权限也会返回true)
     * @param context Context
     * @return Boolean
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // This capability means the network is meant to provide internet access, not that
            // access was verified.
            return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo ?: return false
            // Older versions count only a connected Wi-Fi or mobile network. Any other network
            // type returns false.
            return nwInfo.isConnected && (nwInfo.type == ConnectivityManager.TYPE_WIFI || nwInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
    }

}
