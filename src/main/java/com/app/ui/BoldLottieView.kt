/*
 * Lottie view that, before an animation is loaded by raw resource id or by asset name, applies the
 * default bold typeface through LottieFonts along with a label mapping. That mapping swaps three
 * specific labels for the tb_start string and returns every other label unchanged.
 */
package com.app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import unnamed.LottieFonts
import unnamed.StringResourceIds
import unnamed.XorCipher

class BoldLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    override fun setAnimation(rawRes: Int) {
        // The font step runs before super.setAnimation here, just as it does in the asset-name
        // overload.
        applyBoldFont()
        super.setAnimation(rawRes)
    }

    override fun setAnimation(assetName: String?) {
        applyBoldFont()
        super.setAnimation(assetName)
    }

    // Applies the bold typeface and replaces the matching labels with the localized start text.
    private fun applyBoldFont() {
        val boldTypeface = Typeface.DEFAULT_BOLD
        LottieFonts.applyFont(this, boldTypeface) { label ->
            when (label) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) ->
                    context.getString(StringResourceIds.tb_start)
                else -> label
            }
        }
    }
}
