/*
 * Runs a camera code scanner on top of the base camera-scan activity, and also acts as an ad host
 * that renders into the ad container. initUI starts the scan-line animation and holds back the
 * camera setup until a permission check passes. If the permission is held, initScanner runs at
 * once; if not, a rationale dialog leads to a permission request, whose result goes through
 * permissionCallback to either initScanner or finish. Once a result is decoded, analysis stops,
 * the text is copied to the clipboard and sent as an extra to ScanningCodeActivity, and this
 * screen closes.
 */
package com.app.scan

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import com.obmeren.app.ScanningCodeActivity
import com.app.ui.TitleBarView
import unnamed.AdDisplayOptions
import unnamed.AdHost
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer
import unnamed.copyToClipboard
import unnamed.DelegatingAdsFacade
import unnamed.AppContext
import unnamed.LayoutIds3
import unnamed.R
import unnamed.EventBuilder
import unnamed.Logger2
import unnamed.PermissionCallback
import unnamed.PermissionChecker
import unnamed.WeightPermissionDialog
import unnamed.PreviewZoomController
import unnamed.ScanLineAnimator
import unnamed.ScannerStrings
import unnamed.ViewIds6
import unnamed.SeekBarController

class MbScanCodeActivity : BaseCameraScanActivity<Result>(), AdHost {

    private val systemBarsController = lazy { createSystemBarsController(this) }

    private val scanAnimator = lazy { createScanAnimator(this) }

    /**
     * Resolved on first access, so it must not be read before the layout is set; the !! in
     * createAdContainer throws if the layout lacks the view.
     */
    private val adContainer = lazy { createAdContainer(this) }

    /**
     * One callback instance serves both permission outcomes: true continues to initScanner, and
     * false closes the screen.
     */
    private val permissionCallback: (Boolean) -> Unit = { granted -> onPermissionResult(this, granted) }

    companion object {
        private fun createSystemBarsController(activity: MbScanCodeActivity): SeekBarController = SeekBarController(activity.window.decorView)

        private fun createScanAnimator(activity: MbScanCodeActivity): ScanLineAnimator = ScanLineAnimator(activity)

        private fun createAdContainer(activity: MbScanCodeActivity): FrameLayout = activity.findViewById<FrameLayout>(ViewIds6.adContentLayout)!!

        private fun onPermissionResult(activity: MbScanCodeActivity, granted: Boolean) {
            if (granted) {
                activity.initScanner()
            } else {
                activity.finish()
            }
        }

        private fun onTitleBackClicked(activity: MbScanCodeActivity) = activity.exitScreen()

        private fun getPermissionCallback(activity: MbScanCodeActivity): (Boolean) -> Unit = activity.permissionCallback

        private fun onRationaleAccepted(activity: MbScanCodeActivity) {
            activity.requestCameraPermission()
        }

        private fun onRationaleDenied(activity: MbScanCodeActivity) {
            activity.finish()
        }

        private fun onBackPressedAction(activity: MbScanCodeActivity) = activity.exitScreen()
    }

    private fun getSystemBarsController(): SeekBarController = systemBarsController.value

    private fun hasCameraPermission(): Boolean = PermissionChecker.isGranted(this, unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

    private fun initScanner() {
        // Calls the base class's initUI, not the override below, so the base setup runs only on
        // paths where the permission has been confirmed; the safe cast passes null to bind if the
        // camera scan is not a PreviewZoomController.
        super.initUI()
        getSystemBarsController().bind(this, getCameraScan() as? PreviewZoomController)
    }

    private fun requestCameraPermission() {
        // Both outcomes send an analytics event first; a denial also shows a toast and then
        // finishes the activity through the callback.
        PermissionChecker.with(this).permission(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).request(object : PermissionCallback {
            override fun onGranted(list: MutableList<*>, all: Boolean) {
                EventBuilder.create(DelegatingAdsFacade.INSTANCE, unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).label(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).send()
                getPermissionCallback(this@MbScanCodeActivity).invoke(true)
            }

            override fun onDenied(list: MutableList<*>, never: Boolean) {
                AppContext.showToast(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                EventBuilder.create(DelegatingAdsFacade.INSTANCE, unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).label(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).send()
                getPermissionCallback(this@MbScanCodeActivity).invoke(false)
            }
        })
    }

    private fun showPermissionRationale() {
        // Accepting the dialog leads to the system permission request, while cancelling closes the
        // screen without asking.
        val rationaleDialog = WeightPermissionDialog().apply {
            setOnGrant { onRationaleAccepted(this@MbScanCodeActivity) }
            setOnCancel { onRationaleDenied(this@MbScanCodeActivity) }
        }
        rationaleDialog.setTitleAndMessage(ScannerStrings.mb_scan_code_permission_title, ScannerStrings.mb_scan_code_permission_tip)
            .show(supportFragmentManager, WeightPermissionDialog::class.java.simpleName)
    }

    fun getAdContainer(): FrameLayout = adContainer.value

    fun getScanAnimator(): ScanLineAnimator = scanAnimator.value

    /**
     * Turns on full-area scanning, so the whole frame is analysed rather than a framing box, and
     * sets the multi-decode option.
     */
    override fun createAnalyzer(): Analyzer<Result> = MultiFormatAnalyzer(
        DecodeConfig().apply {
            setFullAreaScan(true)
            setMultiDecode(true)
        }
    )

    override fun createCameraScan(previewView: PreviewView): CameraScan<Result> = PreviewZoomController(this, previewView)

    override fun getLayoutId(): Int = LayoutIds3.activity_mb_scan_code

    override fun initCameraScan(cameraController: CameraScan<Result>) {
        // Registers this activity as the result callback, so decoded codes arrive in
        // onScanResultCallback, with a beep on each result.
        cameraController.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this).setPlayBeep(true)
    }

    fun exitScreen() = finish()

    override fun getMsgView(): ViewGroup = getAdContainer()

    /**
     * Keeps AdHost's default refresh time and render options unchanged.
     */
    override fun getRefreshTime(): Long = super<AdHost>.getRefreshTime()

    override fun getOwnerLifecycle(): Lifecycle = lifecycle

    override fun getRender(): AdDisplayOptions = super<AdHost>.getRender()

    override fun getEntrance(): String = MbScanCodeActivity::class.java.simpleName

    override fun getPosition(): String = unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    override fun initUI() {
        // The back icon reacts to a long click, not a tap, and closes the screen through
        // exitScreen.
        findViewById<TitleBarView>(ViewIds6.title)!!
            .setLeftIconResource(R.drawable.ic_back_white)
            .setLeftIconLongClickListener { onTitleBackClicked(this) }

        getScanAnimator().animator().start()

        if (hasCameraPermission()) {
            initScanner()
        } else {
            showPermissionRationale()
        }

        EventBuilder.create(DelegatingAdsFacade.INSTANCE, unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).send()

        // Registered as enabled, so every back press is handled here and closes the screen through
        // exitScreen instead of the default dispatch.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedAction(this@MbScanCodeActivity)
                }
            }
        )
    }

    override fun onScanResultCallback(scanResult: AnalyzeResult<Result>) {
        // Stop analyzing frames once a result has arrived
        getCameraScan().setAnalyzeImage(false)

        // The result object may be null; an absent result or empty text leaves the bundle empty,
        // so ScanningCodeActivity starts with no result extra.
        val scanData = scanResult.getResult() as Result?
        Logger2.d(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + scanData?.getText())

        val bundle = Bundle()
        val intent = if (scanResult.getResult() == null || scanData?.getText().isNullOrEmpty()) {
            Intent(this, ScanningCodeActivity::class.java)
        } else {
            // For example, a decoded text of "abc" is copied to the clipboard and stored under the
            // bundle key, then passed on with the intent.
            val resultText = scanData?.getText().orEmpty()
            copyToClipboard(resultText)
            bundle.putString(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), resultText)
            Intent(this, ScanningCodeActivity::class.java)
        }

        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing after starting the next screen takes the scanner off the back stack, so going
        // back from the next screen does not return here.
        finish()
    }
}
