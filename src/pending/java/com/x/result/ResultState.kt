package com.x.result

import unnamed.XorCipher

sealed class ResultState {
    data object Empty : ResultState() {
        override fun toString(): String {
            return XorCipher.decode(byteArrayOf(), byteArrayOf())
        }
    }

    data class Flagged(val flag: Boolean) : ResultState() {
        override fun toString(): String {
            return XorCipher.decode(byteArrayOf(), byteArrayOf()) + flag +
                XorCipher.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
