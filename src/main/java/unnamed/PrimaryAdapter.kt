/*
 * Each row is one plain TextView, built in code and filled by bind.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/** Rows of the hourly forecast: time, temperature, condition. */
class PrimaryAdapter : AdapterBase() {
    /**
     * Padding is in raw pixels, 24 across and 8 down, not scaled by density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        object : ViewHolderBase(TextView(parent.context).apply { gravity = Gravity.CENTER; setPadding(24, 8, 24, 8) }) {
            override fun bind(item: Any?, position: Int) {
                // Any item that is not an HourlyItem throws ClassCastException.
                val hour = item as HourlyItem
                (itemView as TextView).text = "${hour.time}\n${hour.info.temperature}°\n${hour.info.weatherDescription}"
            }
        }
}
