/*
 * Shows a document preview with back and apply buttons, driven by a DocumentViewModel shared with
 * the hosting activity. The fragment is created through newInstance, which stores the item. The
 * first onResume hands that item to the view model and starts loading it, while onViewCreated
 * draws the preview whenever the view model's state holds a FileSource. Pressing apply runs
 * requestAction, which can wait for loading and then asks the user for a choice in an image
 * dialog. It then passes that choice to loadPage and opens FullscreenActivity.
 */
package com.telnerio.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rensatia.dialog.ImageDialogFragment
import com.app.fullscreen.FullscreenActivity
import com.flow.checkout.CheckoutListener
import com.common.state.ValueHolder
import com.c.ev.DocumentViewModel
import com.app.wallpaper.WallpaperDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CenterCropTransform
import unnamed.CheckoutItem
import unnamed.DelegatingAdsFacade
import unnamed.ImageLoader2
import unnamed.ImageRequestBuilder
import unnamed.ProgressDialogFragment
import unnamed.XorCipher
import unnamed.WallDetailBinding

/**
 * Detail screen showing a document preview with back and apply actions.
 * The binding is cached so the view is not re-inflated, and setup runs once.
 */
class CheckoutFragment : Fragment() {

    /**
     * Scoped to the activity, so the same instance and its state are seen by every fragment of
     * that activity that asks for DocumentViewModel.
     */
    private val viewModel: DocumentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DocumentViewModel::class.java)
    }

    /**
     * Kept across view destruction so onCreateView reuses the inflated views instead of inflating
     * new ones.
     */
    private var binding: WallDetailBinding? = null
    /**
     * Set only by newInstance; if it stays null, initItemSpotlight returns at once and the buttons
     * get no listeners.
     */
    private var item: CheckoutItem? = null
    private var listener: CheckoutListener? = null
    /**
     * Becomes true on the first onResume even when item is null, so setup is never retried for
     * this instance.
     */
    private var started = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when nothing is cached yet; the new binding is stored before being
        // returned.
        val b = binding ?: run {
            val fresh = WallDetailBinding.inflate(inflater, container, false)
            binding = fresh
            fresh
        }
        // A cached root may still be attached to the previous container.
        val parent = b.root.parent
        if (parent is ViewGroup) {
            parent.removeView(b.root)
        }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // Guards setup so listeners and loading start once, not on every return to the foreground.
        if (!started) {
            started = true
            initItemSpotlight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to dereference because onCreateView always assigns binding before this runs.
        val b = binding!!
        lifecycleScope.launch {
            // States that are not a FileSource are skipped, so the current picture stays until a
            // loaded document arrives.
            viewModel.state.collect { holder ->
                val doc = holder.valueOrNull as? DocumentViewModel.FileSource ?: return@collect
                ImageLoader2.with(b.picView).load(doc.location)
                    .apply(ImageRequestBuilder().withTransformations(CenterCropTransform())).into(b.picView)
            }
        }
    }

    fun setListener(l: CheckoutListener?) {
        listener = l
    }

    private fun initItemSpotlight() {
        // Without an item there is nothing to show, and no tracking, listeners or loading happen.
        val spotlight = item ?: return

        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
        )

        val b = binding!!
        // The back click reaches the listener first, then records an event keyed by the view
        // model's cachedKey.
        b.backButton.setOnClickListener {
            listener?.handleBack()
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
            )
        }
        // requestAction suspends on dialogs and loading, so it runs in a coroutine rather than on
        // the click itself.
        b.applyButton.setOnClickListener {
            lifecycleScope.launch {
                this@CheckoutFragment.requestAction()
            }
        }
        // The document must be set before loadDocument runs, since loading works on whatever was
        // set.
        viewModel.setDocument(spotlight)

        lifecycleScope.launch {
            viewModel.loadDocument()
        }
    }

    /**
     * Flow: optionally wait for loading, check the document, ask for a choice, load the page for
     * that choice, then open the full-screen screen.
     */
    private suspend fun requestAction() {
        // The state may hold a value that is not a FileSource, so this cast yields null in that
        // case.
        val pending = viewModel.state.value.valueOrNull as DocumentViewModel.FileSource?
        val needGate = pending == null || pending.kind == 1

        // Waiting happens when nothing is loaded yet or the loaded kind is 1; any other kind goes
        // straight on.
        if (needGate) {
            // Block with a progress dialog until the document has loaded or failed.
            coroutineScope {
                Toast.makeText(
                    requireActivity(),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
                val dialog = ProgressDialogFragment()
                dialog.show(childFragmentManager, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                dialog.setMessage(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

                // The state collection never ends by itself, so a CheckedValueWrapper or
                // StringPair state throws to stop it, and runCatching absorbs that throw so the
                // code goes on to dismiss the dialog.
                runCatching {
                    viewModel.state.collect { ps ->
                        when (ps) {
                            is ValueHolder.CheckedValueWrapper, is ValueHolder.StringPair -> throw CancellationException(
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )
                            else -> Unit
                        }
                    }
                }
                // Dismissing may fail if the dialog is already gone; that failure is ignored.
                runCatching { dialog.dismiss() }
            }
        }

        // Checked again after waiting, because loading may have ended in a state that is not a
        // FileSource.
        val doc = viewModel.state.value.valueOrNull as DocumentViewModel.FileSource? ?: run {
            Toast.makeText(
                requireActivity(),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, String>())
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
        )

        // The picker previews the same location that onViewCreated loads into picView.
        val picker = ImageDialogFragment().apply { setImageUrl(doc.location) }
        picker.show(childFragmentManager, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // Takes only the first result; a null result becomes -1.
        val choice = picker.resultFlow().first() ?: -1

        // Any negative choice, including -1 from a null result, ends the flow with no loading.
        if (choice < 0) return

        // Only the system flag, or the system and lock flags combined, record an event here; other
        // non-negative values still go on to loading.
        when (choice) {
            WallpaperDownloader.FLAG_SYSTEM -> DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
            )
            WallpaperDownloader.FLAG_SYSTEM or WallpaperDownloader.FLAG_LOCK -> DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
            )
        }

        val progress = ProgressDialogFragment()
        progress.show(childFragmentManager, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        val far = viewModel

        // loadPage returns a Result, so its success or failure is handled below without throwing.
        val result = far.loadPage(choice)
        result
            .onSuccess {
                DelegatingAdsFacade.INSTANCE.trackEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to choice.toString()
                    )
                )
                DelegatingAdsFacade.INSTANCE.trackEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey
                    )
                )
            }
            .onFailure {
                DelegatingAdsFacade.INSTANCE.trackEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to choice.toString()
                    )
                )
            }
        // Runs after either outcome, so the full-screen activity opens whether loadPage succeeded
        // or failed.
        progress.dismiss()
        startActivity(Intent(activity, FullscreenActivity::class.java))
    }

    companion object {
        /**
         * The item is assigned straight to the field, not saved in arguments.
         */
        fun newInstance(item: CheckoutItem): CheckoutFragment {
            val fragment = CheckoutFragment()
            fragment.item = item
            return fragment
        }
    }
}
