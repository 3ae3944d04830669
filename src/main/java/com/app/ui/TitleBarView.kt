/*
 * A reusable title bar that inflates its own layout and exposes chainable setters for the title
 * text and colour, the two icon images and their tap handlers; each setter returns this so calls
 * can be strung together in one expression.
 */
package com.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import unnamed.R
import unnamed.TitleBarBinding
import unnamed.setDebouncedClickListener

/**
 * 自定义标题栏
 */
class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout's root becomes a child of this
     * FrameLayout; it is built during construction, so every setter can be called right after the
     * view is created.
     */
    private val binding: TitleBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.w_title_bar, this, true
    )

    fun setTitle(title: String): TitleBarView {
        binding.titleText.setText(title)
        return this
    }

    fun setLeftIconResource(resId: Int): TitleBarView {
        binding.leftIcon.setImageResource(resId)
        return this
    }

    fun setRightIconResource(resId: Int): TitleBarView {
        binding.rightIcon.setImageResource(resId)
        return this
    }

    fun setTitleColor(color: Int): TitleBarView {
        binding.titleText.setTextColor(color)
        return this
    }

    fun setLeftIconClickListener(onClick: () -> Unit): TitleBarView {
        binding.leftIcon.setOnClickListener {
            onClick()
        }
        return this
    }
    /**
     * Despite the name, this routes ordinary taps on the left icon through
     * setDebouncedClickListener, not a long-press listener.
     */
    fun setLeftIconLongClickListener(onClick: () -> Unit): TitleBarView {
        binding.leftIcon.setDebouncedClickListener {
            onClick()
        }
        return this
    }

    /**
     * As with the left icon, taps on the right icon go through setDebouncedClickListener; no
     * long-press listener is registered.
     */
    fun setRightIconLongClickListener(onClick: () -> Unit): TitleBarView {
        binding.rightIcon.setDebouncedClickListener {
            onClick()
        }
        return this
    }
}
