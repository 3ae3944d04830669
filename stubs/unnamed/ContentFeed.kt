// Stand-in for the web-launcher SDK's content feed (com.web.launcher; its result list, pager, row delegate,
// load state and page flow), which no registry serves. The SDK's server is not reached here, so the list holds
// no items and the pager loads nothing: once bound, the load ends at once with no items; the flow shows the
// default page (the app's ContentFragment, which shows the empty feed), opens an item's page through Navigator,
// and leaves by finishing its screen.
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.home.content.ContentFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ItemDelegate

sealed class LoadState {
    object Loading : LoadState()
    object Refreshing : LoadState()
    object Success : LoadState()
    object Failure : LoadState()

    // Whether the load has settled (loaded or failed).
    fun evaluate(): Boolean = this is Success || this is Failure
}

class SearchPager {
    fun loadMore() {}
}

class SearchResultList {
    private val delegates = mutableListOf<ItemDelegate>()
    private var country = ""
    private var query = ""
    private var host: Activity? = null
    private val state = MutableStateFlow<LoadState>(LoadState.Loading)
    val pager: SearchPager? = null
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    fun setCountry(country: String) { this.country = country }
    fun setQuery(query: String) { this.query = query }
    fun addDelegate(delegate: ItemDelegate) { delegates.add(delegate) }
    fun listAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter
    fun stateFlow(): StateFlow<LoadState>? = state
    fun bind(activity: Activity) {
        host = activity
        state.value = LoadState.Success
    }
    fun unbind() { host = null }
}

class FlowController {
    private var activity: Activity? = null
    private var containerId = View.NO_ID

    fun attachTo(activity: Activity, containerId: Int) {
        this.activity = activity
        this.containerId = containerId
    }

    fun showDefault() {
        (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            ?.replace(containerId, ContentFragment())?.commit()
    }

    fun showItem(item: ListItem) {
        activity?.let { Navigator.open(it, item, "") }
    }

    fun canGoBack(): Boolean = false

    fun finish() {
        activity?.finish()
    }
}
