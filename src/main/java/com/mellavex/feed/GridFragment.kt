/*
 * Shows a two-column grid feed whose content follows the view model's recentState. The binding is
 * inflated once and reused, so listeners and the adapter set by bindViews survive view recreation.
 * onViewCreated collects recentState through PagingCollector, which switches StateHolder between
 * error, loading and content and submits lists to FeedAdapter. The first onResume wires the
 * buttons, the retry action, the grid and the adapter, then starts loading recent items.
 */
package com.mellavex.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bo.os.AdManager
import com.common.state.ValueHolder
import com.lanbetec.dex.ItemsViewModel
import com.ui.feed.FeedAdapter
import com.ui.feed.StateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.DelegatingAdsFacade
import unnamed.FeatureFlags
import unnamed.ServiceLocator2
import unnamed.XorCipher
import unnamed.WallMoreBinding

class GridFragment : Fragment() {

    /**
     * The view model is scoped to the activity, so other fragments of that activity share it; it
     * needs an attached activity when first read.
     */
    private val viewModel: ItemsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ItemsViewModel::class.java)
    }
    private val stateHolder = StateHolder()
    private var binding: WallMoreBinding? = null
    /**
     * This is never reset, so bindViews runs once per fragment instance even though onResume
     * repeats.
     */
    private var mainListenerAttached: Boolean = false
    var host: AdManager?=null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A reused root may still sit in an old parent, and Android refuses to attach a view that
        // already has one, so it is detached first.
        return (binding ?: WallMoreBinding.inflate(inflater, container, false).also { binding = it }).root.also { root ->
            (root.parent as? ViewGroup)?.removeView(root)
        }
    }
    override fun onResume() {
        super.onResume()
        if (!mainListenerAttached) {
            mainListenerAttached = true
            bindViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cf = binding ?: return
        lifecycleScope.launch {
            // The collector lives on the fragment's lifecycle scope, not the view's.
            viewModel.recentState.collect(PagingCollector(this@GridFragment, cf))
        }
    }

    private fun bindViews() {
        val cf = binding ?: return
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, String>())
        cf.backButton .setOnClickListener { host?.onBack() }
        cf.searchBar  .setOnClickListener {
            ServiceLocator2.getService(FeatureFlags::class.java)?.open(requireActivity(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
        stateHolder.attach(cf.root)
        // on retry, fetch the items and then reload the recent list
        stateHolder.setOnRetryListener {
            lifecycleScope.launch {
                // loadRecent starts only after fetchItems returns.
                withContext(Dispatchers.IO) {
                    viewModel.fetchItems()
                    viewModel.loadRecent()
                }
            }
        }

        // Two spans, orientation 1 (vertical), not reversed.
        cf.list.layoutManager = GridLayoutManager(requireActivity(), 2, 1, false).apply { spanSizeLookup = FeedSpanSizeLookup(cf) }
        cf.list.adapter = FeedAdapter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        lifecycleScope.launch { viewModel.loadRecent() }
    }
    internal class FeedSpanSizeLookup(private val binding: WallMoreBinding) : GridLayoutManager.SpanSizeLookup() {
        // items of view type 2 take both columns of the row
        override fun getSpanSize(pos: Int): Int {
            // With no adapter the type is null, so each item takes one column; two type-2 items
            // fill two rows.
            val type = binding.list.adapter?.getItemViewType(pos)
            return if (type == 2) 2 else 1
        }
    }

    private class PagingCollector(private val host: GridFragment, private val binding: WallMoreBinding) : FlowCollector<ValueHolder> {
        override suspend fun emit(v: ValueHolder) { handleState(v) }
        /**
         * StringPair shows the error, ValueWrapper or EmptyValue shows loading, and
         * CheckedValueWrapper shows the content.
         */
        private suspend fun handleState(s: ValueHolder) = when (s) {
            is ValueHolder.StringPair -> { host.stateHolder.showError() }
            is ValueHolder.ValueWrapper, ValueHolder.EmptyValue -> { host.stateHolder.showLoading() }
            is ValueHolder.CheckedValueWrapper -> {
                // If the adapter is not a FeedAdapter, the content is shown but no list is
                // submitted.
                host.stateHolder.showContent()
                (binding.list.adapter as? FeedAdapter)?.submitList(s.value as List<Any>)
            }
        }
    }
}
