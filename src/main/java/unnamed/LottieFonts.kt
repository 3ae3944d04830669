package unnamed

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/** A Lottie view's text layers: drawn in one typeface, each text passed through [text]. */
object LottieFonts {
    @JvmStatic
    fun applyFont(view: LottieAnimationView, typeface: Typeface, text: (String) -> String) {
        view.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface = typeface
        })
        view.setTextDelegate(object : TextDelegate(view) {
            override fun getText(input: String?): String = text(input ?: "")
        })
    }
}
