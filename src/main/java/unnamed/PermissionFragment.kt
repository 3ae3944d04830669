/*
 * Base fragment that ties a screen to an ad or live-data wait, a permission request, a consent
 * dialog and a foreground service that is started or stopped to match permission and settings.
 * When the view is ready, loadContent runs the ad or live-data step and then the permission
 * request. Each resume sends a tracking event and updates ForegroundTracker when the host is the
 * subclass's target activity. It then runs checkAndPrompt and resyncs the service. The dialog
 * reference and the dialogShowing flag are shared by checkAndPrompt and dismissDialog. Subclasses
 * supply the target activity class and the dialog, and may override the hooks that gate each step.
 */
package unnamed

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.app.callbacks.LifecycleCallbacks
import com.ng.keepalive.KeepAliveService
import com.welnonex.ForegroundNotificationService
import java.util.concurrent.atomic.AtomicBoolean

abstract class PermissionFragment(layoutId: Int) :
    BaseFragment<BindingBase>(layoutId), RefreshableScreen {

    /**
     * The current consent dialog, set only in checkAndPrompt just before it is shown and cleared
     * by dismissDialog.
     */
    private var dialog: ActionDialogBase? = null
    /**
     * Claimed with compareAndSet in checkAndPrompt, so repeated resumes create at most one dialog;
     * it is reset to false only in dismissDialog.
     */
    private val dialogShowing: AtomicBoolean = AtomicBoolean(false)

    private val requester by lazy { NotificationPermissionGate() }
    /**
     * Built lazily because requireActivity() needs an attached fragment. Its callbacks are
     * registered only after a positive tap without consent and are unregistered in dismissDialog.
     * Touching it there creates it if needed, and any failure is caught by dismissDialog's
     * runCatching.
     */
    private val popupController by lazy {
        ActivityResumeWatcher(
            requireActivity(),
            lifecycle,
            onResumed = {
                Logger2.log(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                EventBuilder.create(DelegatingAdsFacade.INSTANCE, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).send()
            },
            onError = {
                Logger2.log(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            }
        )
    }

    /**
     * RequestGate is reset here and again at the end of showPermissionPrompt, unless that method
     * returns early for a finishing activity.
     */
    override fun loadContent() {
        showPermissionPrompt()
        requestPermission()
        RequestGate.reset()
    }

    override fun onViewReady() {
        super.onViewReady()
        loadContent()
    }

    /**
     * The dialog is closed first. The service is stopped only while an activity is still attached
     * and isAdAllowed returns false for it.
     */
    override fun onDestroy() {
        dismissDialog()
        val ctx = activity
        if (ctx != null && !isAdAllowed(ctx)) {
            stopService()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Foreground state is tracked only for the target activity, matching onResume.
        if (isTargetActivity()) {
            ForegroundTracker.setForeground(false)
        }
    }

    override fun onResume() {
        super.onResume()
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, Any>())
        if (isTargetActivity()) {
            ForegroundTracker.setForeground(true)
        }
        // Service sync runs after the prompt on every resume, so a permission granted from system
        // settings can start the service once the user returns.
        checkAndPrompt()
        syncForegroundService()
    }

    /**
     * 判断当前 Activity 是否为目标 Activity
     */
    fun isTargetActivity(): Boolean {
        // Any failure, such as requireActivity() with no attached activity, yields false. Classes
        // are compared exactly, so a subclass of the target activity does not match.
        return runCatching {
            requireActivity()::class.java == getTargetActivityClass()
        }.getOrDefault(false)
    }

    /**
     * Neither handler starts the service; starting it is left to syncForegroundService on resume
     * or through the requester's onGranted.
     */
    private class PermissionCallback : PermissionListener {
        override fun onPermissionsDenied(permissions: List<String>, finish: Boolean) {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        override fun onPermissionsNeedSettings(permissions: List<String>, finish: Boolean) {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            AppContext.showToast(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 在 shouldRunService() 为 true 时请求权限。
     */
    protected open fun requestPermission() {
        // A subclass returning false skips the request entirely.
        if (!shouldRunService()) return
        // onRequested opens the explanation dialog whose grant button calls requestPermissions,
        // and onGranted resyncs the service. isPrimary is true only on the target activity.
        requester.requestPermission(
            context = requireContext(),
            isPrimary = isTargetActivity(),
            gestureOptions = createRequestConfig(),
            onRequested = { showWeightPermissionDialog() },
            onGranted = { syncForegroundService() }
        )
    }

    /**
     * 允许子类调整请求参数
     */
    protected open fun createRequestConfig(): GestureOptions = GestureOptions()

    /**
     * 按需启动/停止前台服务
     */
    protected fun syncForegroundService() {
        // Cases: service disabled but running → stopped; enabled, permission held and not running
        // → start attempt; otherwise nothing changes. Exceptions are swallowed, leaving the
        // service as it was.
        try {
            if (!shouldRunService()) {
                if (KeepAliveService.isActive()) stopService()
                return
            }
            if (hasRequiredPermission() && !KeepAliveService.isActive()) {
                startServiceIfNotRunning()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 捕获异常，防止弹窗的显示/隐藏操作导致崩溃
     */
    private fun dismissDialog() {
        // With no dialog it still clears the flag and unregisters callbacks. Failures are logged
        // with the exception message and not rethrown.
        runCatching {
            dialog?.let { d ->
                d.dismissAllowingStateLoss()
                dialog = null
            }
            dialogShowing.set(false)
            popupController.unregisterCallbacks()
        }.onFailure { e ->
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.message
            )
        }
    }

    protected open fun showWeightPermissionDialog() {
        val weightDialog = WeightPermissionDialog()
        // The grant button leads to the actual permission request; the dialog is tagged with its
        // class's simple name.
        weightDialog.setOnGrant { requestPermissions() }
        weightDialog.setTitleAndMessage(
            StringResources.notification_weight,
            StringResources.notification_weight_permission_desc
        )
            .show(childFragmentManager, WeightPermissionDialog::class.java.simpleName)
    }

    /**
     * 返回该屏幕对应的目标 Activity
     */
    protected abstract fun getTargetActivityClass(): Class<*>

    /**
     * 判断当前屏幕是否满足展示弹窗的条件
     */
    protected open fun isReady(): Boolean = true

    /**
     * 检查条件并展示弹窗（如果符合条件）
     */
    protected open fun checkAndPrompt() {
        // Without a context nothing runs. A one-time event is then tracked once the permission is
        // held, guarded by a stored boolean so it fires once per install.
        val ctx = context ?: return
        if (hasRequiredPermission()) {
            if (!PreferenceStore.getBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), false)) {
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, Any>())
                PreferenceStore.putBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), true)
            }
        }
        // Four gates follow, each logging and returning: isReady, target activity, a pending
        // RequestGate and toggleTestMode.
        if (!isReady()) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (!isTargetActivity()) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (RequestGate.isPending()) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // The pending flag is cleared, so only this one resume is skipped.
            RequestGate.clear()
            return
        }
        if (!toggleTestMode()) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val isConsented = isAdAllowed(ctx)
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isConsented
        )
        // With consent given and premium active, any open dialog is closed instead of a new one
        // being shown.
        if (isConsented && isPremiumActive()) {
            dismissDialog()
            return
        }
        if (dialogShowing.compareAndSet(false, true)) {
            // If createDialog returns null, the flag stays set.
            val newDialog = createDialog() ?: return
            // If consent already exists, the tap just closes the dialog. Otherwise it registers
            // the resume callbacks and sets consent to true through the dialog's context, without
            // closing the dialog here.
            newDialog.setOnPositiveListener {
                if (isAdAllowed(ctx)) {
                    dismissDialog()
                } else {
                    popupController.registerCallbacks()
                    newDialog.context?.let { setConsent(it, true) }
                }
            }
            newDialog.setOnNegativeListener {
                dismissDialog()
            }
            // Stored before show so dismissDialog can reach it.
            dialog = newDialog
            newDialog.show(childFragmentManager, this::class.java.simpleName)
        }
    }

    /**
     * 创建弹窗（由子类实现）
     */
    protected abstract fun createDialog(): ActionDialogBase?

    /**
     * 检查权限是否已授予
     */
    protected open fun hasRequiredPermission(): Boolean {
        // Below API 33 the permission counts as granted; from API 33 PermissionChecker is asked.
        return if (Build.VERSION.SDK_INT >= 33) {
            val status = PermissionChecker.isGranted(
                requireContext(),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            status
        } else true
    }

    /**
     * 请求权限，结果由 PermissionCallback 处理.
     */
    open fun requestPermissions() {
        PermissionChecker
            .from(this)
            .permission(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            .listen(PermissionCallback())
    }

    /**
     * 子类可返回 false 以跳过权限请求与前台服务同步.
     */
    protected open fun shouldRunService(): Boolean = true


    /**
     * If ActivityManager is null, the null-safe check counts the service as not running. The start
     * also requires the foreground setting to be enabled.
     */
    protected open fun startServiceIfNotRunning() {
        activity?.let { activity ->
            val manager = activity.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as? ActivityManager
            if (manager?.getRunningServices(Int.MAX_VALUE)?.any {
                    it.service.className == ForegroundNotificationService::class.java.name
                } != true) {
                val enable = AppSettings.instance.getSettings().isForeground()
                if (enable) {
                    ContextCompat.startForegroundService(
                        activity,
                        Intent(activity, ForegroundNotificationService::class.java)
                    )
                }
            }
        }
    }


    protected open fun stopService() {
        // A no-op while detached.
        activity?.let { activity ->
            activity.stopService(
                Intent(activity, ForegroundNotificationService::class.java)
            )
        }
    }

    protected open fun showPermissionPrompt() {
        // The non-target branch waits on live data instead of an ad.
        if (isTargetActivity()) {

            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            )
            // The ad unit id is read from the HOME placement.
            val adUnit = AdPlacement.HOME.getAdId()
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnit
            )

            val exception: Throwable? = runCatching {
                val activeActivity = requireActivity()
                // runCatching is inline, so this return leaves showPermissionPrompt itself,
                // skipping onPermissionsDone and the final RequestGate.reset.
                if (activeActivity.isFinishing || activeActivity.isDestroyed) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + activeActivity + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    return
                }

                // A loaded ad is presented, and either callback completes the flow. Otherwise
                // onPermissionsDone runs at once and an ad is requested for later.
                if (DelegatingAdsFacade.INSTANCE.hasAd(adUnit)) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        adUnit + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    DelegatingAdsFacade.INSTANCE.presentAd(
                        adUnit,
                        activeActivity,
                        activeActivity,
                        object : LifecycleCallbacks {
                            override fun onMessage(code: Int, message: String) {
                                super.onMessage(code, message)
                                onPermissionsDone()
                            }

                            override fun onCallbackReady() {
                                super.onCallbackReady()
                                onPermissionsDone()
                            }
                        })
                } else {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        adUnit + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    onPermissionsDone()
                    DelegatingAdsFacade.INSTANCE.requestAd(activeActivity, adUnit, true, null)
                }
            }.exceptionOrNull()

            // On any exception the flow still completes through onPermissionsDone.
            exception?.let {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnit + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it
                )
                onPermissionsDone()
            }
        } else {
            val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val repository = BibleStateSource.getLiveData<Any?>(key)
            // Bound to the view lifecycle, so observation stops with the view. Each emission,
            // including an already held value, calls onPermissionsDone again.
            repository.observe(viewLifecycleOwner) {
                onPermissionsDone()
            }
        }
        RequestGate.reset()
    }

    /**
     * Runs after the ad closes or fails, when no ad is loaded, on an error, or on each live-data
     * emission; it may therefore run more than once.
     */
    protected open fun onPermissionsDone() {
        // 可选的后置操作
    }

    // ========== RefreshableScreen 接口实现 ==========

    override fun getRefreshTime(): Long {
        // Read from PrefsStore on each call, not cached.
        return PrefsStore.getRefreshTime()
    }

    override fun getPosition(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Reports the concrete subclass's simple name, so each screen gets its own entrance.
     */
    override fun getEntrance(): String = this::class.java.simpleName

    override fun getOwnerLifecycle() = lifecycle

    companion object {
        /**
         * Decoded once when the companion object is first initialised.
         */
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
