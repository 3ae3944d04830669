/*
 * Reports whether the device has an active network. It uses NetworkCapabilities on Android 10 and
 * later and the older NetworkInfo API below that.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils3 {
    /**
     * 网络是否可用（返回bool）
     */
    fun isNetworkAvailable(context: Context): Boolean {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        try {
            val connectivityManager = getConnectivityManager(context)
            // Only cellular, Wi-Fi or Ethernet transports count, so an active network with none of
            // these reports false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                if (networkCapabilities != null) {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } else {
                    false
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                // A null activeNetworkInfo means there is no active network and yields false.
                networkInfo?.isConnected == true
            }
        } catch (e: java.lang.Exception) {
            // Any exception, including the NullPointerException from getConnectivityManager, is
            // printed, and the method falls through to false.
            e.printStackTrace()
        }
        return false
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        // Looks up a system service by a decoded name. A null result throws, and a non-null result
        // of another type fails the cast below.
        val connectivityManager =
            context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                ?: throw NullPointerException(
                    XorCipher.decodeToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
        return connectivityManager as ConnectivityManager
    }
}
