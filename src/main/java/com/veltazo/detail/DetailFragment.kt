/*
 * Shows one CheckoutItem. The item is pushed into an activity-scoped DocumentViewModel, and the
 * view model's state is rendered as an image. An ad container is also filled in. The item reaches
 * the fragment through newInstance, and the binding is built once and kept for the life of the
 * fragment. onResume binds the item exactly once, guarded by dataLoaded. Both coroutines that
 * onViewCreated starts run in the view lifecycle scope, so they stop when the view is destroyed.
 */
package com.veltazo.detail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ads.banner.AdContainer
import com.common.state.ValueHolder
import com.c.ev.DocumentViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AdLoadListener
import unnamed.CheckoutItem
import unnamed.DetailBinding
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ImageLoader2
import unnamed.LazyFactory
import unnamed.XorCipher

class DetailFragment : Fragment() {

    companion object {
        /**
         * The item is stored only in the presenter field of this instance and is not written to
         * the fragment arguments.
         */
        fun newInstance(checkoutItem: CheckoutItem): DetailFragment {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val fx = DetailFragment()
            fx.presenter = checkoutItem
            return fx
        }
    }

    /**
     * Built on first access through createViewModel. Because it uses requireActivity, that first
     * access needs the fragment to be attached. The view model is keyed to the activity, so other
     * fragments of the same activity get the same instance.
     */
    private val viewModel: DocumentViewModel by LazyFactory.create { createViewModel() }
    private fun createViewModel(): DocumentViewModel {
        val activity = requireActivity()
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return ViewModelProvider(activity).get(DocumentViewModel::class.java)
    }
    private var presenter: CheckoutItem? = null
    private var binding: DetailBinding? = null
    private var dataLoaded = false

    /**
     * A null presenter skips all binding, including the close button. The binding!! assumes
     * onCreateView has already run, which holds once onResume is reached.
     */
    private fun bindPresenter() {
        val document = presenter ?: return
        with(binding!!) {
            closeButton.setOnClickListener { onCloseClicked(it) }
            viewModel.setDocument(document)
        }
    }

    private fun onCloseClicked(anchorView: View) {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The binding is created only on the first call and kept afterwards, so view state
        // survives view recreation.
        var b = binding
        if (b == null) {
            b = DetailBinding.inflate(inflater, container, false)
            binding = b
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
        // The binding is reused, so its root may still be attached to an old parent
        val root = b.root
        val parent = root.parent
        (parent as? ViewGroup)?.removeView(root)
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // The flag makes binding and setDocument happen only once per fragment instance, even
        // though onResume runs again after every pause.
        if (!dataLoaded) {
            dataLoaded = true
            bindPresenter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        super.onViewCreated(view, savedInstanceState)
        // This local copy is captured by both coroutines below, so they keep drawing into the
        // retained binding.
        val binding = binding!!
        this.viewLifecycleOwner.lifecycleScope.launch {
            val state = viewModel.state
            val collection = object : FlowCollector<ValueHolder> {
                override suspend fun emit(value: ValueHolder) =
                    handleState(value)

                private fun handleState(holder: ValueHolder) {
                    // Only FileSource values are drawn. Any other value, or an empty holder,
                    // leaves the current image unchanged.
                    val source = holder.valueOrNull as? DocumentViewModel.FileSource ?: return
                    val x = ImageLoader2.with(binding.imageView)
                    val req: ImageLoader2.Request = x.load(source.location)
                    req.into(binding.imageView)
                }
            }
            state.collect(collection)
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            coroutineScope {
                // The coroutine suspends until the loader's listener sees state 2 or 8. If the
                // view is destroyed first, the coroutine is cancelled instead.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val loader = AdContainer.Loader(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        object : AdLoadListener<AdContainer?> {
                            override fun accept(value: AdContainer?) {
                                val l = value as? AdContainer.Loader ?: return
                                val state = l.getState()
                                // Only these two loader states end the wait
                                if (state == 2 || state == 8) {
                                    continuation.resume(Unit)
                                }
                            }
                        }
                    )
                    val activity = requireActivity()
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    // The activity is passed for both parameters.
                    loader.load(activity, requireActivity())
                    // Any earlier ad view is cleared before the loader's container is added, so
                    // the container holds only this loader's view.
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(loader.getContainer())
                }
            }
        }
    }
}
