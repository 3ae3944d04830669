/*
 * Decides, when a runtime permission is missing, whether to issue a request or skip it.
 * requestPermission checks the grant first and calls onGranted if it is held. Otherwise it loads
 * the persisted first-request flag and runs a chain of skip rules over isPrimary, the gesture
 * options and the session state. Only when no rule matches does it call onRequested and record the
 * request.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log

/**
 * 権限リクエストの流れを制御するクラス.
 */
class NotificationPermissionGate() {

    /**
     * Kept in memory only and set to true after a request is issued; nothing in this class sets it
     * back to false.
     */
    var requestedThisSession: Boolean = false

    /**
     * Stays null until initFirstRequest runs, so the skip rules that check it for true cannot
     * match before then.
     */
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
            // Conditions are tested top to bottom and the first match wins. For example, with
            // isPrimary false and allowRotate false, the request is skipped even on a first
            // request.
            when {
                isPrimary.not() && gestureOptions.allowRotate.not() -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                isPrimary && gestureOptions.allowZoom.not() -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                firstRequest == true && isPrimary && gestureOptions.allowDrag -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                firstRequest == true && isPrimary.not() && gestureOptions.allowTap -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                requestedThisSession && isPrimary && gestureOptions.allowScroll -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                requestedThisSession && isPrimary.not() && gestureOptions.allowFling -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                gestureOptions.allowPan && isPolicyAllowed() -> Log.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                else -> {
                    // onRequested runs before the state is recorded, so if it throws, neither
                    // resetState nor the session flag takes effect.
                    onRequested()
                    resetState()
                    requestedThisSession = true
                    Log.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        } else {
            onGranted()
        }
    }

    fun isPermissionGranted(context: Context): Boolean {
        // Below API 33 the method returns true without checking, so onGranted is always called
        // there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.hasPermission(
                context,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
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
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + firstRequest
        )
        // The elvis operator means the stored value is read only while firstRequest is null, so at
        // most once per instance.
        firstRequest
            ?: run {
                val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                // If the key is absent, the read yields false, firstRequest becomes true and true
                // is written back. A later instance then reads true and gets false.
                firstRequest = PreferenceStore.getBoolean(key, false).not()
                    .apply {
                        if (this) {
                            PreferenceStore.putBoolean(key, true)
                        }
                    }
            }
    }

    fun isPolicyAllowed(): Boolean {
        return isShownToday()
    }

    fun resetState() {
        markShownToday()
    }
}
