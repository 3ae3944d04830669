/*
 * Holds when a session started and whether its menu was seen. It can measure elapsed time and
 * write itself to and read itself from a JSON string.
 */
package com.session.clock

import org.json.JSONObject
import unnamed.XorCipher

data class SessionTimer(
    val startTime: Long = System.currentTimeMillis(),
    val isSessionMenuSeen: Boolean
) {
    /**
     * Uses wall-clock time. For example, a start of 1000 and a current time of 4500 give 3500.
     */
    fun getElapsedTime(): Long = System.currentTimeMillis() - startTime


    /**
     * fromJson reads the same two keys, so the key strings must stay the same in both places.
     */
    fun toJson(): String {
        return JSONObject().apply {
            put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), startTime)
            put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), isSessionMenuSeen)
        }.toString()
    }

    /**
     * Replaces the data class's generated toString.
     */
    override fun toString(): String =
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + startTime +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isSessionMenuSeen + ")"

    companion object {
        /**
         * Malformed JSON, a missing key or a wrong type makes this return null instead of
         * throwing.
         */
        fun fromJson(json: String): SessionTimer? {
            return try {
                val jsonObject = JSONObject(json)
                SessionTimer(
                    startTime = jsonObject.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                    isSessionMenuSeen = jsonObject.getBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
