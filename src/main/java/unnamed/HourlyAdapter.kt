/*
 * An adapter whose rows are centred TextViews built in code (padding in pixels), one per item;
 * bind fills each row with three lines of text from the item's WeatherInfo.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/** Rows of the daily forecast (above the temperature curve): date, condition, high/low. */
class HourlyAdapter : AdapterBase() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        object : ViewHolderBase(TextView(parent.context).apply { gravity = Gravity.CENTER; setPadding(24, 8, 24, 8) }) {
            override fun bind(item: Any?, position: Int) {
                // Each item must be a DailyItem; any other type makes this cast throw
                // ClassCastException.
                val day = item as DailyItem
                (itemView as TextView).text =
                    "${day.date}\n${day.info.weatherDescription}\n${day.info.maxTemperature()}°/${day.info.minTemperature()}°"
            }
        }
}
