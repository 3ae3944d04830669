/*
 * Inflates a data-bound row for each city and sends clicks on the city name to one optional
 * callback. Each bind stores the CityItem in the name view's tag. One shared listener reads that
 * tag, so a recycled holder only needs its tag updated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

class CitySearchAdapter : AdapterBase() {

    private var onItemClick: ((CityItem) -> Unit)? = null

    /**
     * Does nothing when the tag is not a CityItem or no callback is set.
     */
    private val clickListener: (View?) -> Unit = { view: View? ->
        val item = view?.tag
        if (item is CityItem) {
            onItemClick?.invoke(item)
        }
    }

    fun setOnItemClickListener(listener: ((CityItem) -> Unit)?) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val view = DataBindingUtil.inflate<BindingBase>(inflater, ResourceIds.item_fs_weather_search_city, parent, false).root
        return CityViewHolder(view)
    }

    inner class CityViewHolder(itemView: View) : ViewHolderBase(itemView) {
        override fun bind(item: Any?, position: Int) {
            bindCity(item as CityItem, position)
        }

        fun bindCity(item: CityItem, position: Int) {
            val binding = getBinding() as CityItemBinding?
            if (binding == null) return

            binding.cityName.text = item.displayName()
            binding.cityName.tag = item

            // The listener is attached once per view; on rebinds the new tag alone makes it report
            // the current item.
            if (!binding.cityName.hasOnClickListeners()) {
                setDebouncedClickListener(binding.cityName, clickListener)
            }
        }
    }
}
