package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives local broadcasts and passes their extras on to [SdkInitializer].
 */
object AnalyticsReceiverHelper {

    @JvmField
    val FIRST_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val SECOND_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val THIRD_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val FOURTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val FIFTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val SIXTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val SEVENTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val EIGHTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val NINTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val TENTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val ELEVENTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val TWELFTH_TEXT: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reads the extras of [intent] and forwards them.
     *
     * @param intent The received broadcast intent
     */
    fun handleIntent(intent: Intent) {
        // decoded but not used
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        Log.d(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        )

        // Read the extras from the intent
        val valueParam = intent.getDoubleExtra(StringCipher.decode(byteArrayOf(), byteArrayOf()), 0.0)
        val leadingParam = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val param1 = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val param2 = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""

        val param3 = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val param4 = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val param5 = intent.getStringExtra(StringCipher.decode(byteArrayOf(), byteArrayOf())) ?: ""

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
        if (AuthSessionManager.getEndTime() > 0) {
            SdkInitializer.report(
                value, text, param1, param2,
                param3, param4, param5
            )
        } else {
            Log.e(
                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                StringCipher.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Registers [EventBroadcastReceiver] with the local broadcast manager.
     */
    fun registerReceiver(application: Application) {
        // decoded but not used
        StringCipher.decode(byteArrayOf(), byteArrayOf())

        val filter = IntentFilter().apply {
            addAction(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        LocalBroadcastManager.getInstance(application).registerReceiver(EventBroadcastReceiver(), filter)
    }

    /**
     * Passes intents with the expected action on to [handleIntent].
     */
    class EventBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(
                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + intent?.action
            )

            if (intent != null && intent.action == StringCipher.decode(byteArrayOf(), byteArrayOf())) {
                handleIntent(intent)
            }
        }
    }
}
