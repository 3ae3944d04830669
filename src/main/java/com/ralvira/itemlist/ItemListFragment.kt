/*
 * Shows a two-column grid feed backed by an activity-scoped ItemsViewModel, reusing one view
 * binding across view recreation. Click handlers, the grid layout and the adapter are set up only
 * on the first onResume. onViewCreated starts collecting the view model's trending state through
 * StateCollector. StateCollector switches stateHolder between error, empty and content, and hands
 * lists to the FeedAdapter. Loading runs fetchItems and then loadTrending on the IO dispatcher,
 * both at first setup and whenever stateHolder's observer fires.
 */
package com.ralvira.itemlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bo.os.AdManager
import com.lanbetec.dex.ItemsViewModel
import com.ui.feed.FeedAdapter
import com.ui.feed.StateHolder
import com.common.state.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.DelegatingAdsFacade
import unnamed.FeatureFlags
import unnamed.ItemListBinding
import unnamed.ServiceLocator2
import unnamed.XorCipher

class ItemListFragment : Fragment() {

    /**
     * Set on the first onResume so later resumes neither re-register listeners nor replace the
     * adapter.
     */
    private var loaded = false
    private var binding: ItemListBinding? = null
    /**
     * Lazy because requireActivity() throws before the fragment is attached. The provider is keyed
     * on the activity, so other users of that activity's provider get the same view model
     * instance.
     */
    private val viewModel by lazy { createViewModel(this) }
    private val stateHolder = StateHolder()
    var actionHandler: AdManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val currentBinding = binding ?: ItemListBinding.inflate(inflater, container, false).also {
            binding = it
        }

        // binding переиспользуется между вызовами, поэтому корневой view
        // отцепляется от прежнего родителя перед возвратом.
        val root = currentBinding.root
        (root.parent as? ViewGroup)?.removeView(root)

        return currentBinding.root
    }


    override fun onResume() {
        super.onResume()
        if (!loaded) {
            // Set before setupViews runs, so if setupViews returns early for lack of a binding,
            // setup is not retried on later resumes.
            loaded = true
            setupViews()
        }
    }

    private fun setupViews() {
        val b = binding ?: return
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())

        b.openButton.setOnClickListener {
            // Resolved on every click; a null result skips the open call.
            val vault = ServiceLocator2.resolve(FeatureFlags::class.java)
            vault?.open(requireActivity(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        b.refreshButton.setOnClickListener {
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())
            actionHandler?.refresh()
        }

        stateHolder.attach(b.root)
        // Each callback from stateHolder reruns the same two loads as the initial fetch below.
        stateHolder.observe { startRefreshLoader(it) }
        // Two spans per row; HeaderSpanSizeLookup lets type-2 items take both.
        b.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = HeaderSpanSizeLookup(b)
        }

        b.recyclerView.adapter = FeedAdapter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        // The coroutine is tied to the fragment's lifecycle. Inside it, loadTrending starts only
        // after fetchItems returns, and results arrive through the trending state collected in
        // onViewCreated.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.fetchItems()
                viewModel.loadTrending()
            }
        }
        b.loadingView.visibility = View.GONE
    }

    private fun startRefreshLoader(origins: StateHolder) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.fetchItems()
                viewModel.loadTrending()
            }
        }
    }

    // Элементы с типом 2 занимают всю строку сетки, остальные — одну ячейку.
    private class HeaderSpanSizeLookup(
        private val binding: ItemListBinding
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val adapter = binding.recyclerView.adapter
            // A null adapter gives a null type, so every position gets one span. For example,
            // position 0 with view type 2 returns 2, while position 1 with type 0 returns 1.
            val type = adapter?.getItemViewType(position)
            return if (type == 2) 2 else 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return

        // onViewCreated runs before onResume, so collection can begin before setupViews installs
        // the adapter. Lists emitted in that window are dropped because the safe cast below yields
        // null.
        lifecycleScope.launch {
            viewModel.getTrendingState()
                .collect(StateCollector(this@ItemListFragment, b))
        }
    }

    private class StateCollector(
        private val itemList: ItemListFragment,
        private val binding: ItemListBinding
    ) : FlowCollector<ValueHolder> {

        override suspend fun emit(state: ValueHolder) = handleState(state)

        private suspend fun handleState(state: ValueHolder) {
            // Only CheckedValueWrapper replaces the adapter's list; the other states switch the
            // state view and leave the last submitted list in place.
            when (state) {
                is ValueHolder.StringPair -> {
                    itemList.stateHolder.showError()
                }

                is ValueHolder.ValueWrapper, ValueHolder.EmptyValue -> {
                    itemList.stateHolder.showEmpty()
                }

                is ValueHolder.CheckedValueWrapper -> {
                    itemList.stateHolder.showContent()
                    val data = state.value as List<Any>
                    (binding.recyclerView.adapter as? FeedAdapter)?.submitList(data)
                }
            }
        }
    }

    /**
     * Called from the lazy viewModel delegate with this fragment.
     */
    private fun createViewModel(itemsListFragment: ItemListFragment): ItemsViewModel {
        val activity = itemsListFragment.requireActivity()
        return ViewModelProvider(activity)
            .get(ItemsViewModel::class.java)
    }


}
