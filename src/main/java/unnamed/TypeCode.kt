/*
 * Defines a closed set of singleton type codes, each pairing a fixed integer code with a label
 * computed once when the object is initialized. Each object overrides equality, hashing and
 * toString by hand, so comparisons depend only on which object it is, not on its code or label.
 */
package unnamed

/**
 * The private constructor limits instances to the nested objects; the codes are 1, 2, 3, 4, 7, 8
 * and 9, with 5 and 6 absent and 8 declared before 7, so declaration order isn't numeric order.
 */
sealed class TypeCode private constructor(val code: Int, val label: String) {
    object Code1 : TypeCode(code = 1, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        /**
         * True only for the same object type; since each object is a singleton, this matches
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code1) return false
            return true
        }

        /**
         * A fixed constant that doesn't depend on code or label, so changing either leaves hashing
         * unchanged; all seven objects use different constants.
         */
        override fun hashCode(): Int = 443979671

        /**
         * Computed anew on each call, separately from label, rather than returning the stored
         * label.
         */
        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code2 : TypeCode(code = 2, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code2) return false
            return true
        }

        override fun hashCode(): Int = 1771456656

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code3 : TypeCode(code = 3, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code3) return false
            return true
        }

        override fun hashCode(): Int = -400680726

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code4 : TypeCode(code = 4, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code4) return false
            return true
        }

        override fun hashCode(): Int = -162634850

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code8 : TypeCode(code = 8, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code8) return false
            return true
        }

        override fun hashCode(): Int = 443959227

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code7 : TypeCode(code = 7, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code7) return false
            return true
        }

        override fun hashCode(): Int = 1531318187

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    object Code9 : TypeCode(code = 9, label = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Code9) return false
            return true
        }

        override fun hashCode(): Int = 867484496

        override fun toString(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
