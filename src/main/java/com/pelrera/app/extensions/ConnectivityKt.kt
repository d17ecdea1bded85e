@file:JvmName("ConnectivityKt")

package com.pelrera.app.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * Returns null when no network is active; callers treat null as disconnected.
 */
fun Context.getNetworkInfo(): NetworkInfo? {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo
}

/**
 * Check if there is any connectivity
 */
fun Context.isConnected(): Boolean {
    val info = this.getNetworkInfo()
    return info != null && info.isConnected
}

/**
 * Check if there is any connectivity to a Wifi network
 */
fun Context.isConnectedToWifi(): Boolean {
    return isConnectedTo(this, ConnectivityManager.TYPE_WIFI)
}

/**
 * Check if there is any connectivity to a mobile network
 */
fun Context.isConnectedToMobileNetwork(): Boolean {
    return isConnectedTo(this, ConnectivityManager.TYPE_MOBILE)
}

/**
 * True only for a connected active network of exactly the given type, such as TYPE_WIFI.
 */
private fun isConnectedTo(context: Context, type: Int): Boolean {
    val info = context.getNetworkInfo()
    return info != null && info.isConnected && info.type == type
}

/**
 * Check if there is fast connectivity
 */
fun Context.isConnectedFast(): Boolean {
    val info = this.getNetworkInfo()
    return info != null && info.isConnectionFast()
}

/**
 * Wi-Fi always counts as fast; non-mobile, non-Wi-Fi types never do.
 */
fun NetworkInfo.isConnectionFast(): Boolean {
    // A disconnected network is never fast, whatever its type.
    return if (!isConnected) {
        false
    } else if (type == ConnectivityManager.TYPE_WIFI) {
        true
    } else if (type == ConnectivityManager.TYPE_MOBILE) {
        when (subtype) {
            // Only 1xRTT, CDMA, EDGE, GPRS, iDEN, UNKNOWN and unlisted mobile subtypes count as slow.
            TelephonyManager.NETWORK_TYPE_1xRTT -> false
            TelephonyManager.NETWORK_TYPE_CDMA -> false
            TelephonyManager.NETWORK_TYPE_EDGE -> false
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> true
            TelephonyManager.NETWORK_TYPE_EVDO_A -> true
            TelephonyManager.NETWORK_TYPE_GPRS -> false
            TelephonyManager.NETWORK_TYPE_HSDPA -> true
            TelephonyManager.NETWORK_TYPE_HSPA -> true
            TelephonyManager.NETWORK_TYPE_HSUPA -> true
            TelephonyManager.NETWORK_TYPE_UMTS -> true
            TelephonyManager.NETWORK_TYPE_EHRPD -> true
            TelephonyManager.NETWORK_TYPE_EVDO_B -> true
            TelephonyManager.NETWORK_TYPE_HSPAP -> true
            TelephonyManager.NETWORK_TYPE_IDEN -> false
            TelephonyManager.NETWORK_TYPE_LTE -> true
            // Unknown
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> false
            else -> false
        }
    } else {
        false
    }
}
