/*
 * Shows a search results screen made of a reused header binding, placeholders and a recycler view
 * from SearchViewModel. The view model lives in the activity's store. Load states from its adapter
 * drive the placeholders through StateCollector. After the view is created, the fragment also
 * requests consent and sends two events to the config store. The recycler view is built on the
 * first resume.
 */
package com.home.content

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.app.consent.ConsentHelper
import com.web.launcher.WebLauncher
import unnamed.ConfigStore2
import unnamed.ContentBinding
import unnamed.FeatureFlags
import unnamed.PlaceholderController
import unnamed.SearchViewModel
import unnamed.ServiceLocator2
import unnamed.XorCipher

class ContentFragment : Fragment() {
    private var _binding: ContentBinding? = null
    private val binding get() = _binding!!

    internal val placeholders = PlaceholderController()
    /**
     * Makes sure setupContent runs only once per fragment instance, so the listener and recycler
     * view are not added twice.
     */
    private var contentLoaded = false

    private val viewModel by createViewModelLazy(
        viewModelClass = SearchViewModel::class,
        storeProducer = ActivityStoreProvider(this),
        extrasProducer = ExtrasProvider(extrasProducer = null, instance = this),
        factoryProducer = FactoryProvider(this)
    )

    /**
     * Needs a live binding, so it must run after onCreateView.
     */
    private fun setupContent() {
        binding.headerView.setOnClickListener {
            val flags = ServiceLocator2.get(FeatureFlags::class.java)
            flags?.open(requireActivity(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        placeholders.attach(binding.root)

        binding.root.addView(
            viewModel.createRecyclerView(requireActivity()),
            ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = 0
                endToEnd = 0
                topToBottom = binding.headerView.getId()
                bottomToBottom = 0
            }
        )

        // Runs evaluate on the flow's current value, if there is one.
        viewModel.adapter.stateFlow()?.value?.let {
            viewModel.adapter.listAdapter().getItemCount()
            it.evaluate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreations. Its root is detached from any old parent
        // before it is returned, because a view can have only one parent.
        if (_binding == null) {
            _binding = ContentBinding.inflate(inflater, container, false)
        }
        (_binding!!.root.parent as? ViewGroup)?.removeView(_binding!!.root)
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (!contentLoaded) {
            contentLoaded = true
            setupContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends each adapter load state to StateCollector. Nothing is collected if stateFlow
        // returns null.
        this.lifecycleScope.launch {
            val adapter = viewModel.adapter
            adapter.stateFlow()?.collect(StateCollector(adapter, this@ContentFragment))
        }

        val query = viewModel.query
        val config = ConfigStore2.INSTANCE
        // The consent parameters come from the config value selected for the current query.
        val consentRequestParameters = config.selectValue(
            query,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        ConsentHelper.getInstance()
            .queryConsent(
                requireActivity(),
                consentRequestParameters,
                null
            )

        // The query is mapped to a locale code, which is sent as a parameter of the first event.
        // Both events are skipped when getStateListener returns null.
        val localeCode = WebLauncher.mapLanguage(viewModel.query)
        config.getStateListener()?.onEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to localeCode)
        )
        config.getStateListener()?.onEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, String>())

    }
}
