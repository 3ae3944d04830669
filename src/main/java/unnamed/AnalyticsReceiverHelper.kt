/*
 * Listens for one local broadcast action, reads a double and six string extras from each matching
 * intent, and passes them to SdkInitializer.report only while AuthSessionManager.getEndTime() is
 * above zero. registerReceiver must run first so that an EventBroadcastReceiver is registered on
 * the application's LocalBroadcastManager. After that, onReceive checks the action and calls
 * handleIntent, which reads the extras and calls forwardEvent. Every action name, extra key, log
 * tag and log message comes from XorCipher.decodeToString at the point of use. The twelve public
 * strings are decoded once, when the object is first initialized.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives local broadcasts and passes their extras on to [SdkInitializer].
 */
object AnalyticsReceiverHelper {

    @JvmField
    val FIRST_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val SECOND_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val THIRD_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val FOURTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val FIFTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val SIXTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val SEVENTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val EIGHTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val NINTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val TENTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val ELEVENTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val TWELFTH_TEXT: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Reads the extras of [intent] and forwards them.
     *
     * @param intent The received broadcast intent
     */
    fun handleIntent(intent: Intent) {
        // decoded but not used
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Both the tag and the message are decoded on every call, before any extra is read.
        Log.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        // Read the extras from the intent
        val valueParam = intent.getDoubleExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0.0)
        // A missing string extra becomes an empty string, so forwardEvent never gets null; a
        // missing double extra becomes 0.0.
        val leadingParam = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        val param1 = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        val param2 = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""

        val param3 = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        val param4 = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""
        val param5 = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: ""

        // param2 is passed before param1, so the value read into param2 arrives as forwardEvent's
        // param1, and the reverse.
        forwardEvent(
            valueParam, leadingParam, param2, param1,
            param3, param4, param5
        )
    }

    /**
     * Forwards the values to [SdkInitializer] while [AuthSessionManager]
     * reports an end time above zero; logs an error otherwise.
     */
    fun forwardEvent(
        value: Double,
        text: String,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String
    ) {
        // Only a strictly positive end time lets the event through. On zero or a negative value
        // the event is logged as an error and dropped, not kept for later.
        if (AuthSessionManager.getEndTime() > 0) {
            SdkInitializer.report(
                value, text, param1, param2,
                param3, param4, param5
            )
        } else {
            Log.e(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Registers [EventBroadcastReceiver] with the local broadcast manager.
     */
    fun registerReceiver(application: Application) {
        // decoded but not used
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // The filter holds a single action, and onReceive checks the intent against the same
        // decoded action again.
        val filter = IntentFilter().apply {
            addAction(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        // Each call registers a new receiver instance, so calling this twice delivers every
        // matching broadcast twice.
        LocalBroadcastManager.getInstance(application).registerReceiver(EventBroadcastReceiver(), filter)
    }

    /**
     * Passes intents with the expected action on to [handleIntent].
     */
    class EventBroadcastReceiver : BroadcastReceiver() {
        /**
         * context is not used; intent may be null.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + intent?.action
            )

            // A null intent, or an intent whose action differs from the decoded one, is ignored
            // without logging.
            if (intent != null && intent.action == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                handleIntent(intent)
            }
        }
    }
}
