/*
 * Keeps up to ten recently chosen cities as one Gson JSON string in private shared preferences and
 * searches place names through the platform Geocoder. Each read is a cold flow that emits one list
 * on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.location.Geocoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The weather screen's cities: the ones chosen before (newest first, kept on the device) and a name search through the system geocoder. */
object CityRepository {
    private const val MAX_SAVED = 10
    private val prefs get() = AppContext.context.getSharedPreferences("weather_cities", Context.MODE_PRIVATE)

    fun savedCities(): Flow<List<CityItem>?> = flow { emit(readSaved()) }.flowOn(Dispatchers.IO)

    fun save(city: CityItem) {
        // Moves the city to the front and drops an equal older entry, with equality ignoring
        // cityId: saving A over [B, A, C] gives [A, B, C].
        val list = listOf(city) + readSaved().filter { it != city }
        prefs.edit().putString("saved", Gson().toJson(list.take(MAX_SAVED))).apply()
    }

    @Suppress("DEPRECATION")
    fun searchCities(query: String): Flow<List<CityItem>?> = flow {
        if (query.isEmpty() || !Geocoder.isPresent()) {
            emit(emptyList())
            return@flow
        }
        // A geocoder exception or a null result becomes an empty list.
        val found = runCatching { Geocoder(AppContext.context).getFromLocationName(query, 10) }.getOrNull().orEmpty()
        emit(found.filter { it.hasLatitude() && it.hasLongitude() }.map {
            CityItem("", it.locality ?: it.featureName ?: query, it.latitude.toString(), it.longitude.toString())
        })
    }.flowOn(Dispatchers.IO)

    private fun readSaved(): List<CityItem> {
        val json = prefs.getString("saved", null) ?: return emptyList()
        // Corrupt JSON yields an empty list instead of throwing.
        return runCatching { Gson().fromJson<List<CityItem>>(json, object : TypeToken<List<CityItem>>() {}.type) }
            .getOrNull().orEmpty()
    }
}
