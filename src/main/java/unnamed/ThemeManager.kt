/*
 * Tracks a day/night mode and a daily pair of verses, and publishes the verse that fits the mode
 * through primary and, as JSON, through combined. refresh reuses the cached pair when only the
 * mode has changed on the same date. Otherwise it collects VerseRepository on an IO scope and
 * stores the result only on success. An AtomicBoolean lets one refresh run at a time. register
 * hooks up WidgetUpdater and then refreshes, reset drops the cached date, mode and items, and
 * helper functions pick weekday background drawables and build the Monday-to-Sunday week range.
 */
package unnamed

import android.content.Context
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object ThemeManager {
    private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Set while a refresh is in progress, so a second call arriving meanwhile returns without
     * doing anything.
     */
    private val running = AtomicBoolean(false)
    /**
     * Formatted date of the last stored load; it is empty until the first one and after reset,
     * which sends refresh down the fetch path.
     */
    private var lastDate = ""

    // два елементи, отримані для поточної дати
    private val items: MutableList<VerseOfDay> = mutableListOf()

    // поточний режим
    private var currentMode: ThemeMode? = null
    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the scope for later
     * refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _primary = MutableStateFlow<VerseOfDay?>(null)
    val primary: MutableStateFlow<VerseOfDay?> = _primary

    private val _secondary = MutableStateFlow<VerseOfDay?>(null)
    val secondary: MutableStateFlow<VerseOfDay?> = _secondary

    /**
     * Creates a new Gson instance for each emission and emits null while primary is null.
     */
    val combined: Flow<String?> = primary.map { v -> v?.let { GsonBuilder().create().toJson(it) } }

    /**
     * Compares minutes since midnight with the DAY bounds, both ends inclusive. For example, if
     * DAY ran 06:00 to 18:00, then 18:00 gives 1080, which is in 360..1080 and so is DAY, while
     * 18:01 gives 1081 and is NIGHT.
     */
    fun modeAt(millis: Long): ThemeMode {
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + hour + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + minute)
        val now = hour * 60 + minute
        val sunrise = ThemeMode.DAY.startHour() * 60 + ThemeMode.DAY.startMinute()
        val sunset = ThemeMode.DAY.endHour() * 60 + ThemeMode.DAY.endMinute()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + now + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + sunrise + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + sunset)
        return if (now in sunrise..sunset) ThemeMode.DAY else ThemeMode.NIGHT
    }


    fun dayOfWeek(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * The else branch falls back to the Monday drawables for any value outside SUNDAY..SATURDAY.
     */
    fun homeBackgroundFor(day: Boolean): Int = when (dayOfWeek()) {
        Calendar.MONDAY -> if (day) R.drawable.bg_home_day_mon else R.drawable.bg_home_night_mon
        Calendar.TUESDAY -> if (day) R.drawable.bg_home_day_tue else R.drawable.bg_home_night_tue
        Calendar.WEDNESDAY -> if (day) R.drawable.bg_home_day_wed else R.drawable.bg_home_night_wed
        Calendar.THURSDAY -> if (day) R.drawable.bg_home_day_thu else R.drawable.bg_home_night_thu
        Calendar.FRIDAY -> if (day) R.drawable.bg_home_day_fri else R.drawable.bg_home_night_fri
        Calendar.SATURDAY -> if (day) R.drawable.bg_home_day_sat else R.drawable.bg_home_night_sat
        Calendar.SUNDAY -> if (day) R.drawable.bg_home_day_sun else R.drawable.bg_home_night_sun
        else -> if (day) R.drawable.bg_home_day_mon else R.drawable.bg_home_night_mon
    }

    fun prayerBackgroundFor(day: Boolean): Int = when (dayOfWeek()) {
        Calendar.MONDAY -> if (day) R.drawable.bg_prayer_day_mon else R.drawable.bg_prayer_night_mon
        Calendar.TUESDAY -> if (day) R.drawable.bg_prayer_day_tue else R.drawable.bg_prayer_night_tue
        Calendar.WEDNESDAY -> if (day) R.drawable.bg_prayer_day_wed else R.drawable.bg_prayer_night_wed
        Calendar.THURSDAY -> if (day) R.drawable.bg_prayer_day_thu else R.drawable.bg_prayer_night_thu
        Calendar.FRIDAY -> if (day) R.drawable.bg_prayer_day_fri else R.drawable.bg_prayer_night_fri
        Calendar.SATURDAY -> if (day) R.drawable.bg_prayer_day_sat else R.drawable.bg_prayer_night_sat
        Calendar.SUNDAY -> if (day) R.drawable.bg_prayer_day_sun else R.drawable.bg_prayer_night_sun
        else -> if (day) R.drawable.bg_prayer_day_mon else R.drawable.bg_prayer_night_mon
    }

    /**
     * Builds the week containing millis in the default time zone: start is Monday 00:00:00.000,
     * end is Sunday 23:59:59.999, and days holds seven pairs of formatted date and English day
     * abbreviation.
     */
    fun weekRange(millis: Long = System.currentTimeMillis()): CheckinRange {
        val tz = TimeZone.getDefault()
        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), locale)
        sdf.timeZone = tz
        val cal = Calendar.getInstance(tz, locale)
        cal.timeInMillis = millis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        // кількість днів від понеділка
        val daysSinceMonday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so daysSinceMonday is 0 on Monday, 5 on
        // Saturday and 6 on Sunday, which makes a Sunday step back six days; cloning leaves cal
        // untouched.
        val startOfWeek = (cal.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -daysSinceMonday) }

        val scheduleEn = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        // Each day is cloned from startOfWeek so offsets don't accumulate, and index i lines up
        // with scheduleEn, starting at Monday.
        val days = (0..6).map { i ->
            val dayCal = (startOfWeek.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }
            DateFormatter.format(dayCal.timeInMillis, sdf.toPattern()) to scheduleEn[i]
        }
        val weekStartMillis = startOfWeek.timeInMillis
        val weekEndCal = (startOfWeek.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val weekEndMillis = weekEndCal.timeInMillis
        return CheckinRange(days, weekStartMillis, weekEndMillis)
    }


    /**
     * Reads the mode stored by refresh; it is false before the first stored load and after reset,
     * when the mode is null.
     */
    fun isDaytime(): Boolean {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + currentMode)
        return currentMode == ThemeMode.DAY
    }

    fun register(context: Context) {
        WidgetUpdater.register(context)
        refresh()
    }

    /**
     * Only unregisters the widget updater; the cached date, mode and items remain until reset.
     */
    fun unregister(context: Context) {
        WidgetUpdater.unregister(context)
    }

    fun refresh() {
        // Only the caller that flips running from false to true goes on; each early return, or the
        // fetch's collect, clears it again.
        if (!running.compareAndSet(false, true)) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            return
        }
        val now = System.currentTimeMillis()
        val currentDate = DateFormatter.formatDate(now)
        // This local shadows the field, so this.currentMode below means the stored mode.
        val currentMode = modeAt(now)

        // True only when today matches a non-empty stored date.
        val isNewDate = lastDate.isNotEmpty() && currentDate == lastDate
        val isTheSameMode = this.currentMode != null && currentMode == this.currentMode
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + currentDate + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + lastDate + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isNewDate + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + currentMode + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + this.currentMode + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isTheSameMode + "]")
        if (isNewDate) {
            if (isTheSameMode) {
                // Якщо режим не змінився — просто віддаємо вже відомий результат.
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                running.set(false)
                return
            }

            // On the same date with a changed mode, this switches to the other cached verse
            // without fetching, provided exactly two items are cached.
            if (items.isNotEmpty() && items.size == 2) {
                this.lastDate = currentDate
                val oldMode = this.currentMode
                this.currentMode = currentMode
                // Leaving DAY selects the last item and leaving any other mode selects the first,
                // mirroring the order used when a fetch stores the pair.
                _primary.value = if (oldMode == ThemeMode.DAY) items.last() else items.first()
                running.set(false)
                return
            }
        }

        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // Fetches for the same instant used above, so the stored date and mode match the data.
        scope.launch {
            // запит повертає Result зі списком VerseOfDay
            VerseRepository.versesFor(now).collect { thkResult ->
                val t = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.d(t, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + thkResult)
                // State is replaced only on a success carrying exactly two verses; failures and
                // other sizes keep the previous items, date and mode.
                thkResult.onSuccess { list ->
                    if (list != null && list.size == 2) {
                        // Збереження і початкові значення лише при успіху
                        items.clear()
                        items.addAll(list)
                        lastDate = currentDate
                        this@ThemeManager.currentMode = currentMode
                        _primary.value = if (this@ThemeManager.currentMode == ThemeMode.DAY) list.first() else list.last()
                    }
                }
                // Cleared after each emission whatever its outcome, so the next refresh can run.
                running.set(false)
            }
        }
    }

    /**
     * Clears the cached state so the next refresh fetches again; primary keeps its last value and
     * a fetch already launched is not cancelled.
     */
    fun reset() {
        // очищаєм старі
        running.set(false)
        lastDate = ""
        currentMode = null
        items.clear()

    }

}
