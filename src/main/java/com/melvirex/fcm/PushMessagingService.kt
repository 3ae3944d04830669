/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: incoming messages and new tokens
 * go to TopicSubscriber.logMessage, which writes to Logger2 only while the shared companion flag
 * is on. subscribeToTopic sets that flag before subscribing, so the later completion log follows
 * the flag from the latest call.
 */
package com.melvirex.fcm

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.messaging
import unnamed.Logger2

class PushMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * A process-wide flag shared by every service instance and the subscriber; it starts off,
         * so nothing is logged until subscribeToTopic passes true.
         */
        private var loggingEnabled = false

        fun isLoggingEnabled(): Boolean = loggingEnabled
        fun setLoggingEnabled(value: Boolean) {
            loggingEnabled = value
        }

        @JvmField
        val companion: TopicSubscriber = TopicSubscriber()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        companion.logMessage(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        companion.logMessage(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + token)
    }

    class TopicSubscriber {

        fun subscribeToTopic(enableLogging: Boolean, topic: String) {
            setLoggingEnabled(enableLogging)
            Firebase.messaging.subscribeToTopic(topic).addOnCompleteListener { task ->
                logSubscriptionResult(task)
            }
        }

        fun logSubscriptionResult(task: Task<*>) {
            companion.logMessage(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + task.isSuccessful)
        }

        fun logMessage(message: String) {
            if (isLoggingEnabled()) {
                Logger2.d(unnamed.XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), message)
            }
        }
    }
}
