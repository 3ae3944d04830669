package com.app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import unnamed.XorCipher

/**
 * Trampoline activity that requests runtime permissions and hands the result to the
 * callback given to [start], then finishes.
 */
class PermissionActivity : AppCompatActivity() {

    companion object {
        /**
         * Callback of the pending request; set by [start], read and cleared in
         * [onRequestPermissionsResult]. Only one request is held at a time.
         */
        private var pendingCallback: ((granted: Boolean, permanentlyDenied: Boolean) -> Unit)? = null

        /**
         * @param context caller Context
         * @param permissions permissions to request
         * @param onResult invoked with `granted = true` when every permission was granted;
         *        `permanentlyDenied` is true when not all were granted and some permission
         *        has no rationale to show anymore.
         */
        fun start(
            context: Context,
            permissions: Array<out String>,
            onResult: (granted: Boolean, permanentlyDenied: Boolean) -> Unit
        )
        {
            pendingCallback = onResult

            val intent = Intent(context, PermissionActivity::class.java).apply {
                putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), permissions)

                // required when context is not an Activity
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val perms = intent.getStringArrayExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        if (perms == null) {
            finish()
            return
        }
        ActivityCompat.requestPermissions(this, perms, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1) {
            finish()
            return
        }

        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val permanentlyDenied = !allGranted && permissions.any { p ->
            !ActivityCompat.shouldShowRequestPermissionRationale(this, p)
        }

        pendingCallback?.invoke(allGranted, permanentlyDenied)
        pendingCallback = null

        finish()
    }
}
