/*
 * A RecyclerView holder whose root is a bare FrameLayout made by create. bind installs the root's
 * listeners once, asks a Loader ad to load, and then moves the ad's content view into the root,
 * replacing whatever was there. findActivity walks the context wrappers to find an Activity that
 * can be passed on as a LifecycleOwner.
 */
package com.quararo.holder

import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ads.banner.AdContainer
import com.ui.feed.FeedAdapter
import unnamed.Logger2
import unnamed.XorCipher

class ContainerHolder(
    itemView: View
) : FeedAdapter.ItemHolder(itemView) {

    class AttachStateListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // The view's hash code is appended so that log lines from different recycled roots can
            // be told apart.
            Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + v.hashCode())
        }

        override fun onViewDetachedFromWindow(v: View) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + v.hashCode())
        }
    }

    /**
     * Besides doing nothing on click, its presence is what setupListeners uses to tell that a root
     * is already set up.
     */
    class NoopClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    private fun setupListeners() {
        // 避免重复添加监听器：以是否已有点击监听器判断是否已初始化
        if (containerView().hasOnClickListeners()) return
        
        containerView().addOnAttachStateChangeListener(AttachStateListener())
        // 设置一个空点击监听器
        containerView().setOnClickListener(NoopClickListener())
    }

    fun bind(position: Int, ad: AdContainer) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        setupListeners()
        
        // Other AdContainer kinds return here and leave the root's children as they are.
        if (ad !is AdContainer.Loader) return
        
        val context = containerView().context
        val activity = findActivity(context)

        // 触发加载，Activity 可作为 LifecycleOwner 时一并传入
        ad.load(context, activity as? LifecycleOwner)

        // The cast holds for holders made by create, whose root is a FrameLayout.
        val adContainer = containerView() as ViewGroup
        val container = ad.getContainer() ?: return
        
        // 确保内容 View 有正确的 LayoutParams
        if (container.layoutParams == null) {
            container.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        
        // 1. 从可能存在的旧父 View 中移除
        (container.parent as? ViewGroup)?.removeView(container)
        
        // 2. 彻底清空容器
        adContainer.removeAllViews()
        
        // 3. 添加新的内容 View
        adContainer.addView(container)
    }

    // 返回条目根视图
    fun containerView(): View {
        val view = this.itemView
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return view
    }

    private fun findActivity(context: Context): Activity? {
        // For example, a ContextThemeWrapper around an Activity returns that Activity after one
        // step. The walk stops at an Application or Service, and a context that is not a
        // ContextWrapper gives null.
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            if (currentContext is Application || currentContext is Service) {
                break
            }
            currentContext = currentContext.baseContext
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
        return null
    }

    companion object Creator {
        fun create(context: Context, parent: ViewGroup): ContainerHolder {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val container = FrameLayout(context)
            // Full width with height following the ad content, using RecyclerView's own params
            // type for an item root.
            container.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return ContainerHolder(container)
        }
    }
}
