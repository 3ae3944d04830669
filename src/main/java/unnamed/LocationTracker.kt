package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job as CoroutineJob

/**
 * 定位跟踪器
 */
class LocationTracker {
    private val listener = ProviderListener()
    private var listenerRef: WeakReference<LocationCallback>? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutTask = Runnable { onTimeout() }
    
    private var running = false
    private var notified = false
    private var updateCount = 0
    private var locationManager: LocationManager? = null
    private var job: CoroutineJob? = null
    
    private var active = false
    private var firstRun = true

    companion object {
        private val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private var locationState = LocationState()
        // 北京范围限制
        private val bounds = arrayOf(
            doubleArrayOf(116.396939, 39.929488),
            doubleArrayOf(116.412533, 39.913385)
        )

        fun getState(): LocationState = locationState
    }

    /**
     * 初始化LocationManager
     */
    @SuppressLint("MissingPermission")
    fun initLocationManager(context: Context) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        try {
            val manager = context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as? LocationManager
            locationManager = manager
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.message
            )
        }
    }

    /**
     * 反向地理编码
     */
    private fun reverseGeocode(location: Location?): List<Address>? {
        var addresses: List<Address>? = null
        try {
            if (location != null) {
                val geocoder = Geocoder(getContext(), Locale.getDefault())
                addresses = geocoder.getFromLocation(location.latitude, location.longitude, 10)
                Logger2.log(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + addresses!![0]
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return addresses
    }

    /**
     * 选择最佳Location
     */
    @SuppressLint("MissingPermission")
    private fun findBestLocation(providers: List<String>?): Location? {
        var bestLocation: Location? = null
        if (providers.isNullOrEmpty()) {
            return null
        }

        providers.forEach { provider ->
            val location = locationManager?.getLastKnownLocation(provider)
            if (location != null) {
                if (bestLocation == null || location.accuracy < bestLocation!!.accuracy) {
                    bestLocation = location
                }
            }
        }
        return bestLocation
    }

    /**
     * 请求位置更新
     */
    @SuppressLint("MissingPermission")
    private fun requestUpdates() {
        val providers = locationManager?.getProviders(true)
        var provider: String? = null

        if (providers != null && providers.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))) {
            provider = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } else if (providers != null && providers.contains(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))) {
            provider = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }

        if (provider == null) {
            timeoutTask.run()
            return
        }

        if (ContextColors2.checkSelfPermission(getContext(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) != PackageManager.PERMISSION_GRANTED &&
            ContextColors2.checkSelfPermission(getContext(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) != PackageManager.PERMISSION_GRANTED) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            timeoutTask.run()
            return
        }

        if (running) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            val foundProviders = providers
            val foundBestProvider = provider
            job = GlobalScope.launch {
                withContext(Interpolators2.getDefaultInterpolator()) {
                    try {
                        val bestLocation = findBestLocation(foundProviders)

                        if (!active && bestLocation != null) {
                            // 直接使用已知的最佳位置
                            Logger2.log(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )
                            handleLocation(bestLocation)
                        } else {
                            // 注册位置更新监听
                            if (locationManager != null && foundBestProvider != null && listener != null) {
                                Logger2.log(
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                                )
                                locationManager!!.requestLocationUpdates(foundBestProvider, 500L, 0f, listener)
                            }
                        }
                    } catch (e: Exception) {
                        onTimeout()
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 处理位置更新
     */
    private fun handleLocation(location: Location?) {
        updateCount++

        if (location != null) {
            // 检查是否在限制范围内
            if (location.longitude >= bounds[0][0] && 
                location.longitude <= bounds[1][0] && 
                location.latitude <= bounds[0][1] && 
                location.latitude >= bounds[1][1]) {
                
                locationState.longitude = null
                locationState.latitude = null
                locationState.adminArea = null
                locationState.locality = null
                return
            }

            // 反向地理编码
            val addresses = reverseGeocode(location)
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + location.latitude +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + location.longitude
            )
            
            locationState.longitude = location.longitude
            locationState.latitude = location.latitude
            
            addresses?.let { addrList ->
                if (addrList.isNotEmpty()) {
                    val address = addrList[0]
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.adminArea
                    )
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.subAdminArea
                    )
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.locality
                    )
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.subLocality
                    )
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.featureName
                    )
                    Logger2.log(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + address.countryName
                    )
                    
                    locationState.adminArea = address.adminArea
                    locationState.locality = address.locality
                    locationState.countryName = address.countryName
                }
            }
        }
        
        // 检查是否需要通知回调
        if (!notified) {
            val callback = listenerRef?.get()
            if (callback != null && !callback.isFinished) {
                callback.isFinished = true
                callback.onResult(0, locationState)
            }
        }
        
        notified = true
    }

    /**
     * 启动定位
     */
    fun start(isActive: Boolean, callback: LocationCallback?) {
        active = isActive
        
        if (locationManager == null) {
            return
        }
        
        synchronized(LocationTracker::class.java) {
            if (this.running) {
                // 如果callback不一样，回调提供最后一个已知地址
                if (callback != null && callback != listenerRef?.get()) {
                    callback.isFinished = true
                    val result = if (locationState.latitude != null) 0 else -1
                    callback.onResult(result, locationState)
                }
                return
            }
            this.running = true
        }
        
        if (callback != null) {
            listenerRef = WeakReference(callback)
            listenerRef?.get()?.isFinished = false
        }
        
        notified = false
        updateCount = 0
        
        if (firstRun) {
            firstRun = false
        }
        
        requestUpdates()
        handler.postDelayed(timeoutTask, 60000L)
    }

    /**
     * 停止定位
     */
    @SuppressLint("MissingPermission")
    fun stop() {
        synchronized(LocationTracker::class.java) {
            running = false
        }
        
        locationManager?.removeUpdates(listener)
        job?.cancel()
        job = null
        cancelTimeout()
    }

    /**
     * 超时处理
     */
    private fun onTimeout() {
        stop()
        val callback = listenerRef?.get()
        if (callback != null && !callback.isFinished) {
            callback.isFinished = true
            val result = if (locationState.latitude != null) 0 else -1
            callback.onResult(result, locationState)
        }
    }

    /**
     * 位置监听器
     */
    private inner class ProviderListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            handleLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        override fun onProviderEnabled(provider: String) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
    }

    private fun cancelTimeout() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun getContext(): Context = AppContext.context
}
