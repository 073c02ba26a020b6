/*
 * Reads connectivity and signal strength from Android system services. Each check has one path for
 * releases before API 23 (M) and another from API 23 onward. checkConnectionState reports the
 * result through a listener callback instead of returning it. The signal helpers return a bar
 * level computed by the platform or, on older releases, by a local GSM mapping.
 */
package com.telvovik.ipivi.util3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.SignalStrength

object NetworkUtils {

    /**
     * Each checkConnectionState call invokes exactly one of these methods, synchronously.
     */
    interface ConnectionStateListener {
        fun onMobileConnected()
        fun onWifiConnected()
        fun onDisconnected()
    }

    /**
     * The input is a GSM ASU value, where 99 means unknown. The mapping is: 0–2 and 99 give 0, 3–4
     * give 1, 5–7 give 2, 8–11 give 3, and 12 or more give 4. For example, 10 gives 3. The 99 test
     * must come before the ≥12 test, or an unknown value would map to 4.
     */
    private fun mapGsmToLevel(strength: Int): Int {
        return when {
            strength <= 2 || strength == 99 -> 0
            strength >= 12 -> 4
            strength >= 8 -> 3
            strength >= 5 -> 2
            else -> 1
        }
    }

    fun getWifiLevel(application: Application, numLevels: Int): Int {
        val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // calculateSignalLevel maps the RSSI onto 0 to numLevels−1, so numLevels 5 gives a level
        // from 0 to 4.
        return WifiManager.calculateSignalLevel(wifiInfo.rssi, numLevels)
    }

    fun getSignalLevel(signalStrength: SignalStrength): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 only the GSM value is used, through the local mapping.
            mapGsmToLevel(signalStrength.gsmSignalStrength)
        } else signalStrength.level
    }

    fun checkConnectionState(context: Context, connectionStateListener: ConnectionStateListener) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // On the older path a network counts only if it is active and connected. Wi-Fi is
            // tested first, and other types such as Ethernet fall through to disconnected.
            if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI &&
                activeNetworkInfo.isConnected
            ) {
                connectionStateListener.onWifiConnected()
                return
            } else if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE &&
                activeNetworkInfo.isConnected
            ) {
                connectionStateListener.onMobileConnected()
                return
            }
        } else {
            val networkCapabilities = connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)
            // On the newer path the transports of the active network decide the result. Wi-Fi wins
            // over cellular when both are present, and null capabilities fall through to
            // disconnected.
            if (networkCapabilities != null &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ) {
                connectionStateListener.onWifiConnected()
                return
            } else if (networkCapabilities != null &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                connectionStateListener.onMobileConnected()
                return
            }
        }
        // This is reached only when no Wi-Fi or mobile branch returned early.
        connectionStateListener.onDisconnected()
    }
}
