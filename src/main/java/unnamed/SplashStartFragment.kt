/*
 * Shows a splash screen in a dialog fragment by inflating SplashContent into the container and
 * sending taps on the root or the action button to proceed. proceed records a prompt dismissal. It
 * then navigates to NEXT when isAdAllowed passes, navigates to FALLBACK when the view model's
 * error code matches a fixed string, and otherwise shows the reminder dialog. That dialog's
 * confirm and dismiss callbacks navigate to NEXT or close the view model. The view model is shared
 * with the activity.
 */
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels

/**
 * Splash start screen: a tap either moves on or shows the reminder dialog.
 */
class SplashStartFragment : BaseDialogFragment2<ContainerLayoutBinding>(LayoutResources.fragment_splash_start) {

  var splashView: SplashContent? = null
  var splashBinding: BindingBase? = null

  val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

  private val viewModel: SplashViewModel by activityViewModels()

  override fun onConfirmed() {
    viewModel.navigateTo(SplashDestination.NEXT)
  }

  override fun onDismissed() {
    viewModel.close()
  }

  override fun setupViews() {
    inflateSplash()
    setupClickListeners()
  }

  fun setupClickListeners() {
    // The root and the action button both lead to proceed, and a log entry is written when there
    // is no action button.
    binding.root.setDebouncedClickListener { proceed() }
    splashView?.actionButton()?.setDebouncedClickListener { proceed() } ?: Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
  }

  fun inflateSplash() {
    // Does nothing without a context, which leaves splashView null, so only the root gets a
    // listener.
    context?.let { ctx ->
      splashView = SplashContent(ctx, layoutInflater, this).also {
        splashBinding = it.inflateBinding()
        splashBinding?.root?.let { view ->
          binding.container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // Tracks the value 1 only for the permission-prompt kind.
        if (it.kind() == SplashType.Kind.PERMISSION_PROMPT) {
          NotificationPermissionTracker.INSTANCE.trackIntParam(1)
        }
      }
    }
  }

  override val resultCode: Int? = 1

  /**
   * Wires the inherited confirm and dismiss callbacks and passes resultCode (1) as splashProgress.
   */
  override fun createDialog(): BaseDialogFragment = ReminderDialogFragment().apply {
    onPrimaryClick = onConfirm
    onSecondaryClick = onDismiss
    splashProgress = resultCode
  }

  fun proceed() {
    NotificationPermissionTracker.INSTANCE.trackPromptDismissed()
    checkNetworkAndProceed()
  }

  fun checkNetworkAndProceed() {
    if (isAdAllowed(requireContext())) { viewModel.navigateTo(SplashDestination.NEXT); return }
    val error = viewModel.errorCode()
    Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error)
    if (error == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
      viewModel.navigateTo(SplashDestination.FALLBACK)
      return
    }
    this.showDialog(1)
  }

  override fun onDestroy() {
    (splashBinding as? SplashBindingBase)?.apply {
      splash.apply {
        cancelAnimation()
        clearAnimation()
      }
      confirm.apply {
        cancelAnimation()
        clearAnimation()
      }
    }
    super.onDestroy()
  }
}
