package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

/**
 * The content SplashStartFragment puts in its container: layout_splash_style_1_2_3 (its splash animation,
 * description, terms and the confirm button), bound to the fragment's lifecycle.
 */
class SplashContent(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val owner: LifecycleOwner,
) {
    private var binding: SplashBindingBase? = null

    fun inflateBinding(): BindingBase? {
        val inflated: SplashBindingBase? = DataBindingUtil.inflate(inflater, LayoutResources.layout_splash_style_1_2_3, null, false)
        inflated?.setLifecycleOwner(owner)
        binding = inflated
        return inflated
    }

    fun kind(): SplashType.Kind = SplashType.Kind.DEFAULT

    fun actionButton(): View? = binding?.confirm
}
