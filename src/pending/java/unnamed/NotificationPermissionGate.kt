package unnamed

import android.content.Context
import android.os.Build

/**
 * 権限リクエストの流れを制御するクラス.
 */
class NotificationPermissionGate() {

    var requestedThisSession: Boolean = false

    var firstRequest: Boolean? =
        null

    /**
     * 権限が許可済みの場合は [onGranted] を呼ぶ.
     *
     * 未許可の場合は [gestureOptions] と現在の状態に応じてスキップするか、
     * [onRequested] を呼んでリクエスト済みとして記録する.
     */
    fun requestPermission(
        context: Context,
        isPrimary: Boolean,
        gestureOptions: GestureOptions,
        onRequested: () -> Unit,
        onGranted: () -> Unit
    ) {
        if (!isPermissionGranted(context)) {
            initFirstRequest()
            when {
                isPrimary.not() && gestureOptions.allowRotate.not() -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                isPrimary && gestureOptions.allowZoom.not() -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                firstRequest == true && isPrimary && gestureOptions.allowDrag -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                firstRequest == true && isPrimary.not() && gestureOptions.allowTap -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                requestedThisSession && isPrimary && gestureOptions.allowScroll -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                requestedThisSession && isPrimary.not() && gestureOptions.allowFling -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                gestureOptions.allowPan && isPolicyAllowed() -> Log.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )

                else -> {
                    onRequested()
                    resetState()
                    requestedThisSession = true
                    Log.d(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        } else {
            onGranted()
        }
    }

    fun isPermissionGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.hasPermission(
                context,
                StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            true
        }
    }

    /**
     * 初回かどうかを一度だけ保存済みの値から判定し、初回であれば保存する.
     */
    fun initFirstRequest() {
        Log.d(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + firstRequest
        )
        firstRequest
            ?: run {
                val key = StringCodec.decode(byteArrayOf(), byteArrayOf())
                firstRequest = SharedPref.getBoolean(key, false).not()
                    .apply {
                        if (this) {
                            SharedPref.putBoolean(key, true)
                        }
                    }
            }
    }

    fun isPolicyAllowed(): Boolean {
        return AdUtils.isShownToday()
    }

    fun resetState() {
        AdUtils.markShownToday()
    }
}
