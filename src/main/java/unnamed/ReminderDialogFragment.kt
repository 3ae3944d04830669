/*
 * Shows a reminder dialog with the app's name and icon, a content text, a Lottie-animated primary
 * button and a plain secondary button. Callers set splashProgress and the two click callbacks
 * before setupViews runs. setupViews reports the progress to NotificationPermissionTracker,
 * installs font and text delegates on the Lottie view, loads its animation, fills the texts and
 * icon, and attaches the click handlers. Each click records a fixed code to the tracker, 1 for
 * primary and 2 for secondary, and then invokes its callback if one is set.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate

class ReminderDialogFragment : BaseDialogFragment(R.layout.dialog_splash_retain) {

    /**
     * When null, setupViews skips the status tracking call.
     */
    var splashProgress: Int? = null
    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    override fun setupViews() {
        splashProgress?.let { NotificationPermissionTracker.INSTANCE.trackIntStatus(it) }
        with(requireBinding() as SplashRetainDialogBinding) {
            // Every font family requested by the animation resolves to Typeface.DEFAULT.
            lottieButton.setFontAssetDelegate(object: FontAssetDelegate() {
                override fun fetchFont(fontFamily: String): Typeface? {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    val result: Typeface? = Typeface.DEFAULT
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    return result
                }
            })

            // Text that equals the XorCipher result is replaced with the localized tb_continue
            // string. Other text passes through unchanged, and null becomes an empty string.
            lottieButton.setTextDelegate(object : TextDelegate(lottieButton) {
                override fun getText(text: String?): String {
                    if (text == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                        return lottieButton.context.getString(StringResourceIds.tb_continue)
                    }
                    return text ?: ""
                }
            })

            lottieButton.setAnimation(RawResourceIds.lottie_reminder_btn)

            val context = rootView().context
            appNameText.text = getString(R.string.app_name)
            // The icon is the application's launcher icon, read from the context's
            // applicationInfo.
            appIcon.setImageResource(context.applicationInfo.icon)
            val content = context.resources.getString(StringResourceIds.tb_remind_content)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            contentText.text = content
            lottieButton.setOnClickListener(::onPrimaryButtonClick)
            secondaryButton.setOnClickListener(::onSecondaryButtonClick)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        NotificationPermissionTracker.INSTANCE.trackInt(1)
        onPrimaryClick?.invoke()
    }

    private fun onSecondaryButtonClick(view: View) {
        NotificationPermissionTracker.INSTANCE.trackInt(2)
        onSecondaryClick?.invoke()
    }
}
