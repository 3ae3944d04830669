package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.provider.Settings

/**
 * Finds the device's place for the weather screen: the last known location, named through the geocoder.
 * The result is handed on as (0, place); without a location it asks for the permission or the location
 * settings, as [request] allows, and tries again when the screen comes back from the settings.
 */
class WeatherLoader(private var activity: Activity?) {
    private var onResult: ((Int, PlaceItem) -> Unit)? = null
    private var ready = false

    fun setOnResult(listener: (Int, PlaceItem) -> Unit) {
        onResult = listener
    }

    /** Whether a place was found. */
    fun isReady(): Boolean = ready

    fun request(askPermission: Boolean, openSettings: Boolean) {
        val act = activity ?: return
        if (act.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askPermission) act.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
            return
        }
        val manager = act.getSystemService(LocationManager::class.java)
        val location = manager?.getProviders(true).orEmpty()
            .mapNotNull { runCatching { manager!!.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (location == null) {
            if (openSettings) act.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE)
            return
        }
        @Suppress("DEPRECATION")
        val name = runCatching {
            Geocoder(act).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
        }.getOrNull()
        ready = true
        onResult?.invoke(0, PlaceItem(name, location.latitude, location.longitude))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) request(false, false)
    }

    fun release() {
        onResult = null
        activity = null
    }

    private companion object {
        const val REQUEST_CODE = 0x57
    }
}
