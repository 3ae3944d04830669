/*
 * Models a load outcome as one of four cases: nothing, a file, an error or a float. The three
 * cases that carry data compare and hash by their single value, and each toString appends that
 * value and a closing parenthesis to a decoded prefix.
 */
package unnamed

import java.io.File

sealed class LoadResult {
    /**
     * As an object, it is a single instance, so every empty outcome is the same value and compares
     * equal by identity.
     */
    object EmptyResult : LoadResult()

    class FileResult(val file: File) : LoadResult() {

        override fun hashCode(): Int = file.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FileResult) return false
            return file == other.file
        }

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + file + ")"
    }

    class ErrorResult(val cause: Throwable) : LoadResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false
            return cause == other.cause
        }

        override fun hashCode(): Int {
            return cause.hashCode()
        }

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + cause + ")"
    }

    class FloatResult(val value: Float) : LoadResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FloatResult) return false
            // compareTo rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f distinct,
            // which agrees with Float.hashCode below.
            return value.compareTo(other.value) == 0
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value + ")"
    }
}
