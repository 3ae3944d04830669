/*
 * A bottom-anchored, non-cancelable dialog that shows the same image in a system preview and a
 * lock-screen preview and offers three buttons. The caller sets the URL with setImageUrl before
 * the view is created, and starts collecting resultFlow before any button is tapped. A tap maps
 * the button to an integer flag, hands it to the rendezvous channel, closes the channel and
 * dismisses the dialog. resultFlow then emits that flag once, or completes empty if the channel
 * closed without delivering a value.
 */
package com.rensatia.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.c.ev.DocumentViewModel
import com.app.wallpaper.WallpaperDownloader
import com.ui.feed.FeedAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt
import unnamed.CenterCropTransform
import unnamed.DelegatingAdsFacade
import unnamed.ImageDialogBinding
import unnamed.ImageLoader2
import unnamed.R
import unnamed.ImageRequestBuilder
import unnamed.IntegerTransform
import unnamed.XorCipher

class ImageDialogFragment : DialogFragment() {

        private var binding: ImageDialogBinding? = null
        /**
         * Read only in onViewCreated, so a URL set after that point never reaches the previews.
         */
        private var imageUrl: String? = null

        // 用于返回结果的 Channel
        private val resultChannel = Channel<Int>()

        // 创建一个点击监听器实例
        private val clickListener = ButtonClickListener()

        // 设置图片 URL
        fun setImageUrl(url: String) {
            this.imageUrl = url
        }

        /**
         * 获取结果的 Flow
         */
        fun resultFlow(): Flow<Int> = flow {
            // If the channel was closed before a value arrived, receive throws; runCatching
            // absorbs that and the flow completes without emitting.
            val result = runCatching {
                resultChannel.receive()
            }
            if (result.isSuccess) {
                emit(result.getOrThrow())
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = ImageDialogBinding.inflate(inflater, container, false)
            return binding!!.root
        }

        override fun onStart() {
            super.onStart()
            val screenWidth = resources.displayMetrics.widthPixels
            // The dialog takes 90% of the screen width, for example 1080 px becomes 972 px.
            val desiredWidth = (screenWidth * 0.9f).roundToInt()
            requireDialog().window?.apply {
                setLayout(
                    desiredWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                setBackgroundDrawableResource(R.drawable.bg_round)
                decorView.setPadding(0, 0, 0, 0)
                val layoutParams = decorView.layoutParams
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                // The bottom gap is 24 dp converted to pixels, for example at density 2.75 that is
                // 66 px. Reassigning layoutParams below applies the change.
                params?.bottomMargin = (24 * resources.displayMetrics.density).toInt()
                decorView.layoutParams = layoutParams
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The dialog cannot be closed by back press or an outside touch, so the buttons are
            // the only way out and each one sends a result.
            setCancelable(false)
            // 设置按钮监听
            binding?.systemButton?.setOnClickListener(clickListener)
            binding?.lockButton?.setOnClickListener(clickListener)
            binding?.cancelButton?.setOnClickListener(clickListener)

            // 加载图片
            binding!!.let { safeBinding ->
                ImageLoader2.with(safeBinding.systemPreview)
                    .load(imageUrl)
                    .apply(ImageRequestBuilder().withTransformations(
                        CenterCropTransform(),
                        IntegerTransform(FeedAdapter.ImageItemHolder.imageSize)
                    ))
                    .into(safeBinding.systemPreview)
                ImageLoader2.with(safeBinding.lockPreview)
                    .load(imageUrl)
                    .apply(ImageRequestBuilder().withTransformations(
                        CenterCropTransform(),
                        IntegerTransform(FeedAdapter.ImageItemHolder.imageSize)
                    ))
                    .into(safeBinding.lockPreview)
            }
            // Reports a tracking event through the ads facade, carrying
            // DocumentViewModel.cachedKey as a parameter.
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to DocumentViewModel.cachedKey)
            )
        }

        // 内部类实现点击监听
        private inner class ButtonClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // The system button yields FLAG_SYSTEM, the lock button yields FLAG_SYSTEM
                // combined with FLAG_LOCK, and any other view, such as the cancel button, yields
                // -1.
                val result = when (v) {
                    binding!!.systemButton -> WallpaperDownloader.FLAG_SYSTEM
                    binding!!.lockButton -> WallpaperDownloader.FLAG_SYSTEM or WallpaperDownloader.FLAG_LOCK
                    else -> -1
                }
                // trySend does not suspend. Closing the channel right after it means a second tap,
                // or a receive that starts later, gets no value.
                resultChannel.trySend(result)
                resultChannel.close()
                dismiss()
            }
        }
    }
