package unnamed

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.callbacks.LifecycleCallbacks

/** Shows a placement's message ad in a host's message view through the ads facade. */
object MessageBubbles {
    /**
     * [anchorView] names the host screen; [onShown] gets the placement once the ad shows. A dismissable
     * message leaves the view when its ad is closed, then [onDismiss] runs.
     */
    fun show(
        anchorView: String,
        position: String,
        msgView: ViewGroup,
        viewRenderer: AdDisplayOptions,
        dismissable: Boolean,
        onDismiss: (() -> Unit)?,
        onShown: (String) -> Unit
    ) {
        val owner = msgView.findViewTreeLifecycleOwner() ?: return
        DelegatingAdsFacade.INSTANCE.showBanner(position, msgView, owner, viewRenderer, object : LifecycleCallbacks {
            override fun onResumed() = onShown(position)

            override fun onCallbackReady() {
                if (dismissable) {
                    msgView.removeAllViews()
                    onDismiss?.invoke()
                }
            }
        })
    }
}
