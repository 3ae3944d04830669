/*
 * Turns a week range and stored usage records into check-in items for display. loadCheckins, on a
 * background dispatcher, gets the range and the current time as text. It then streams the records
 * in that range and calls buildItems on each emission, which publishes a fresh list through state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.w.store.RecordStoreGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CheckinItemsModel : BaseViewModel() {

    /**
     * Null until buildItems first runs, which tells not-loaded apart from an empty list.
     */
    private val _state = MutableStateFlow<List<CheckinItem>?>(null)
    val state: StateFlow<List<CheckinItem>?>
        get() = _state

    fun buildItems(range: CheckinRange, nowText: String, list: List<UsageRecord>) {
        val items = range.days.map {
            CheckinItem().apply {
                // A day is checked in when any record's dateKey equals its key, it.first.
                val hasCheckIn = list.firstOrNull { item->
                    item.dateKey == it.first
                }?.let {
                    true
                }?: false
                isHasCheckin = hasCheckIn
                content = it.second


                val color = if (isHasCheckin) {
                    image = DrawableIds.ic_bible_checkin
                    ColorIds.color_bible_text_theme
                } else {
                    // Keys are parsed as Long only for unchecked days. Key 5 with now 7 is past
                    // and gets the overtime look; key 7 with now 7 is not earlier and gets the
                    // plain look.
                    val nowTime = nowText.toLong()
                    val checkinTime = it.first.toLong()
                    if (checkinTime < nowTime) {
                        image = DrawableIds.ic_bible_overtime_no_checkin
                        ColorIds.color_prayer_overtime_not_check
                    } else {
                        image = DrawableIds.ic_bible_no_checkin
                        ColorIds.color_prayer_not_check
                    }
                }
                colorRes = color
            }

        }
        _state.value = items
    }

    fun loadCheckins() {
        viewModelScope.launch(Dispatchers.Default) {
            val range = ThemeManager.weekRange()
            val nowTime = DateFormatter.format(
                System.currentTimeMillis(),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), range.toString())
            RecordStoreGateway.INSTANCE.observeRange(range.startTime, range.endTime)
                .collectLatest { value ->
                    buildItems(range, nowTime, value)
                }

        }
    }


}
