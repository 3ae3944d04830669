package com.session.clock

import org.json.JSONObject
import unnamed.XorCipher

data class SessionTimer(
    val startTime: Long = System.currentTimeMillis(),
    val isSessionMenuSeen: Boolean
) {
    fun getElapsedTime(): Long = System.currentTimeMillis() - startTime


    fun toJson(): String {
        return JSONObject().apply {
            put(XorCipher.decode(byteArrayOf(), byteArrayOf()), startTime)
            put(XorCipher.decode(byteArrayOf(), byteArrayOf()), isSessionMenuSeen)
        }.toString()
    }

    override fun toString(): String =
        XorCipher.decode(byteArrayOf(), byteArrayOf()) + startTime +
            XorCipher.decode(byteArrayOf(), byteArrayOf()) + isSessionMenuSeen + ")"

    companion object {
        fun fromJson(json: String): SessionTimer? {
            return try {
                val jsonObject = JSONObject(json)
                SessionTimer(
                    startTime = jsonObject.getLong(XorCipher.decode(byteArrayOf(), byteArrayOf())),
                    isSessionMenuSeen = jsonObject.getBoolean(XorCipher.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
