/*
 * Models a result as either an empty state or a flagged state that holds a boolean, each with its
 * own toString text.
 */
package com.x.result

import unnamed.XorCipher

sealed class ResultState {
    data object Empty : ResultState() {
        override fun toString(): String {
            return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
    }

    data class Flagged(val flag: Boolean) : ResultState() {
        override fun toString(): String {
            // The flag value sits between two decoded text pieces.
            return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + flag +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
    }
}
