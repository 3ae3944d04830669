package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The verses of the day shipped in res/raw/verses_of_day.json: entries come in pairs (morning, night),
 * and each date of the year takes one pair in turn.
 */
object VerseRepository {
    fun versesFor(millis: Long): Flow<Result<List<VerseOfDay>>> = flow {
        emit(runCatching {
            val json = AppContext.getAppContext().resources.openRawResource(R.raw.verses_of_day)
                .bufferedReader().use { it.readText() }
            val all: List<VerseOfDay> = Gson().fromJson(json, object : TypeToken<List<VerseOfDay>>() {}.type)
            val pairs = all.chunked(2)
            val day = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_YEAR)
            pairs[day % pairs.size]
        })
    }
}
