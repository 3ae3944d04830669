/*
 * Holds the weather screen's state as LiveData and fills it from the network and from stored
 * cities. A refresh starts three parallel IO coroutines for the current, hourly and daily
 * forecasts. Each one builds a ForecastRequest from the city's coordinates and writes its results
 * into its own LiveData. The daily path also copies the first day's temperature range into
 * forecast, so both paths change that shared object. Refreshes are throttled to one per ten
 * minutes unless the timestamp is reset, and only one city search runs at a time.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForecastViewModel : BaseViewModel() {
    // 上次刷新时间，用于刷新节流
    private var lastRefreshTime = 0L

    /**
     * Starts from a default city and is replaced only when loadFromIntent finds a city or
     * selectCity is called.
     */
    val location = MutableLiveData(CityItem.createDefault())
    val forecast = MutableLiveData(WeatherInfo())
    /**
     * The hourly and daily lists are cleared and refilled in place, then set again so observers
     * see the change even though the list object stays the same.
     */
    val hourlyItems = MutableLiveData<ArrayList<HourlyItem>>(ArrayList())
    val dailyItems = MutableLiveData<ArrayList<DailyItem>>(ArrayList())
    val summary = MutableLiveData(IndexItem.createDefault())
    /**
     * Placeholder air-quality readings shown until applyResult replaces them with the five
     * pollutant values from a response.
     */
    val stats = MutableLiveData(mutableListOf(
        IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 23),
        IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 44),
        IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 70),
        IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 133),
        IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 190)
    ))

    val message: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    val alerts = MutableLiveData(ArrayList<Any>())
    val warning: MutableLiveData<Any?> = MutableLiveData<Any?>(null)

    /**
     * The search coroutine currently running, kept so the next query can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * 从Intent加载地址数据
     */
    fun loadFromIntent(intent: Intent?) {
        // The safe cast leaves location unchanged when the intent, its extras or the entry is
        // missing or is not a CityItem.
        val cityItem = intent?.extras?.getSerializable(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as? CityItem
        cityItem?.let { location.setValue(it) }
    }

    /**
     * 加载已保存数据
     */
    fun loadSavedLocations() {
        viewModelScope.launch {
            // Takes only the first emission of the stored-cities flow, and treats null as an empty
            // list.
            val items = CityRepository.savedCities().first() ?: emptyList()
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + items
            )
            // An empty result leaves message holding whatever it had before.
            if (items.isNotEmpty()) {
                message.setValue(ArrayList<Any>(items.map { toListItem(it) }))
            }
        }
    }

    /**
     * 刷新天气数据
     */
    fun refreshData(city: CityItem?) {
        // 十分钟内不重复刷新
        if (Math.abs(System.currentTimeMillis() - lastRefreshTime) < 10 * 60 * 1000) return

        // The three requests run independently, so one failing does not stop the others from
        // filling their lists.
        viewModelScope.launch(Dispatchers.IO) { fetchSummary(city) }
        viewModelScope.launch(Dispatchers.IO) { fetchHourly(city) }
        viewModelScope.launch(Dispatchers.IO) { fetchDaily(city) }
        
        // The stamp is set when the requests are launched, not when they finish. The first call
        // always passes the check because the stamp starts at 0, and abs also lets a clock set
        // backwards through.
        lastRefreshTime = System.currentTimeMillis()
    }
    
    fun forceRefresh(city: CityItem?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Zeroing the stamp makes the ten-minute check in refreshData pass, so this refresh is
        // never throttled.
        lastRefreshTime = 0L
        refreshData(city)
    }

    /** The user chose [city]: it becomes the shown city, is kept among the saved ones and its weather loads. */
    fun selectCity(city: CityItem) {
        location.value = city
        viewModelScope.launch(Dispatchers.IO) { CityRepository.save(city) }
        // Goes through forceRefresh so that a new choice loads at once, even within ten minutes of
        // the last refresh.
        forceRefresh(city)
    }

    fun search(query: String) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val trimmed = query.trim()
        // Cancelling the previous job while it waits in its delay drops the older query, so only
        // the latest text is searched.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchTask(trimmed) }
    }

    private suspend fun fetchSummary(city: CityItem?) {
        // A null city, a failed request or a response without current data all end in onFailure,
        // which shows a toast on the main thread.
        runCatching {
            val nonNullCity = city!!
            val param = ForecastRequest().apply {
                setLatitude(nonNullCity.latitude().toDoubleOrNull() ?: 0.0)
                setLongitude(nonNullCity.longitude().toDoubleOrNull() ?: 0.0)
                // Count 1 asks for the current conditions only, and the timestamp is in Unix
                // seconds. Coordinates that do not parse fall back to 0.0.
                setCount(1); setTimestamp(System.currentTimeMillis() / 1000)
            }
            // 收集请求结果
            ApiClient.requestFlowC(param).collect { result ->
                applyResult(result, nonNullCity)
            }
        }.onFailure { it.printStackTrace(); withContext(Dispatchers.Main.immediate) {
            Toast.makeText(AppContext.context, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        }}.getOrNull()
    }

    private fun applyResult(result: CurrentResponse, city: CityItem) {
        // Throwing here sends a response without current data to the caller's onFailure handler.
        val current = result.data()?.current()
            ?: throw NullPointerException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        val info = forecast.value
        info?.update(current, city)
        // postValue is used because this runs on an IO thread inside the collect.
        forecast.postValue(info)

        summary.postValue(IndexItem(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            current.airQuality().aqi().value()
        ))

        val items = listOf(
            IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), current.airQuality().pm25()),
            IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), current.airQuality().pm10()),
            IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), current.airQuality().o3()),
            IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), current.airQuality().no2()),
            IndexItem(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), current.airQuality().so2())
        )
        // The list is changed in place and posted again, so the LiveData keeps the same list
        // object.
        stats.value?.clear()
        stats.value?.addAll(items)
        stats.postValue(stats.value)
    }

    private suspend fun fetchHourly(city: CityItem?) {
        // Unlike fetchSummary, this path expects a non-null city and has no runCatching around it.
        val nonNullCity = city!!
        val param = ForecastRequest().apply {
            setLatitude(nonNullCity.latitude().toDoubleOrNull() ?: 0.0)
            setLongitude(nonNullCity.longitude().toDoubleOrNull() ?: 0.0)
            setCount(24); setTimestamp(System.currentTimeMillis() / 1000)
        }
        // The catch in collectSafely covers only the request flow; an exception thrown by
        // mapHourly passes through it.
        ApiClient.requestFlowB(param).collectSafely { mapHourly(it, nonNullCity) }
    }

    private suspend fun mapHourly(response: HourlyResponse, city: CityItem) {
        val data = response.data().hourly()
        // The number of rows comes from the temperature array, and weatherCodes is read at the
        // same index, so that array must be at least as long.
        val size = data.temperatures().size
        val result = ArrayList<HourlyItem>(size)
        for (i in 0 until size) {
            val info = WeatherInfo()
            val item = HourlyItem(info)
            val temperature = data.temperatures()[i]
            info.setTemperature("${formatTemperature(temperature.value(), city)}")
            item.setTime(TimeFormatter.formatHour(temperature.time()))
            info.setWeatherCode(data.weatherCodes()[i].code())
            info.setWeatherDescription(WeatherCodeMapper.map(info.weatherCode()).description())
            result.add(item)
        }
        // The list is swapped on Main so setValue can be used and observers never see a
        // half-filled list.
        withContext(Dispatchers.Main) {
            hourlyItems.value?.clear()
            hourlyItems.value?.addAll(result)
            hourlyItems.setValue(hourlyItems.value)
        }
    }

    private suspend fun fetchDaily(city: CityItem?) {
        val nonNullCity = city!!
        val param = ForecastRequest().apply {
            setLatitude(nonNullCity.latitude().toDoubleOrNull() ?: 0.0)
            setLongitude(nonNullCity.longitude().toDoubleOrNull() ?: 0.0)
            // Count 7 asks for seven days, matching the 24 hours requested for the hourly list.
            setCount(7); setTimestamp(System.currentTimeMillis() / 1000)
        }
        ApiClient.requestFlowA(param).collectSafely { mapDaily(it, nonNullCity) }
    }

    private suspend fun mapDaily(response: WeatherResponse, city: CityItem) {
        val data = response.result.daily()
        // Skycon and air-quality items are indexed by the temperature position, so each must hold
        // at least as many entries.
        val size = data.temperature.size
        val result = ArrayList<DailyItem>()
        for (i in 0 until size) {
            val info = WeatherInfo()
            val item = DailyItem(info)
            val temperature = data.temperature[i]
            item.setDate(TimeFormatter.formatDate(temperature.date()))
            info.setTemperature("${formatTemperature(temperature.temperature(), city)}")
            info.setMaxTemperature("${formatTemperature(temperature.max(), city)}")
            info.setMinTemperature("${formatTemperature(temperature.min(), city)}")
            val weatherCode = data.skycon[i]
            info.setWeatherCode(weatherCode.code())
            info.setWeatherDescription(WeatherCodeMapper.map(weatherCode.code()).description())
            item.setIndexItem(IndexItem(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                data.airQuality.items()[i].aqi().value()
            ))
            result.add(item)
            // 第一天的温度范围同步到当前天气
            if (i == 0) {
                // Only day 0 supplies the min and max shown with the current weather, for example
                // today's 14 and 25 degrees.
                val current = forecast.value
                current?.setMinTemperature(info.minTemperature())
                current?.setMaxTemperature(info.maxTemperature())
                forecast.postValue(current)
            }
        }
        withContext(Dispatchers.Main) {
            dailyItems.value?.clear()
            dailyItems.value?.addAll(result)
            dailyItems.postValue(dailyItems.value)
        }
    }

    /** Rows of the city lists are the cities themselves. */
    private fun toListItem(city: CityItem): Any = city

    /** Whole degrees. */
    private fun formatTemperature(value: Double, city: CityItem): Int = Math.round(value).toInt()

    /** Collects the answer; a failed request is logged and leaves the lists as they are. */
    private suspend fun <T> Flow<T>.collectSafely(action: suspend (T) -> Unit) =
        catch { Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), it.toString(), it) }.collect { action(it) }

    /**
     * Runs on viewModelScope's main dispatcher, which is why setValue is used below.
     */
    private suspend fun searchTask(query: String) {
        // 输入防抖
        if (query.isNotEmpty()) delay(350)

        val items = CityRepository.searchCities(query).first() ?: emptyList()
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + query + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + items.size + ")"
        )
        
        // The list is cleared before the check, so a search with no hits empties alerts instead of
        // keeping old rows.
        alerts.value?.clear()
        if (items.isNotEmpty()) {
            alerts.value?.addAll(items.map { toListItem(it) })
        }
        alerts.setValue(alerts.value)
    }
}
