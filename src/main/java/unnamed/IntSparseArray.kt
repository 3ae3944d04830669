package unnamed

/**
 * Maps integer keys to objects. Keys are kept sorted in an array and are
 * looked up with a binary search.
 *
 * When an entry is removed, it is only marked as deleted instead of compacting
 * the arrays immediately. The entry can then be re-used for the same key, or
 * compacted later in a single garbage collection step of all removed entries.
 * This garbage collection is performed when the arrays need to be grown or the
 * map size or entry values are retrieved.
 *
 * It is possible to iterate over the items in this container using
 * [keyAt] and [valueAt]. Iterating over the keys using
 * <code>keyAt</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt</code>.
 */
open class IntSparseArray : Cloneable {
    /**
     * Creates a new IntSparseArray containing no mappings.
     */
    constructor() : this(10)

    /**
     * Creates a new IntSparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     * @param initialCapacity The number of indices for which in this container
     * to preallocate memory.
     */
    constructor(initialCapacity: Int) {
        if (initialCapacity == 0) {
            keys = ContainerArrays.EMPTY_INTS
            values = ContainerArrays.EMPTY_OBJECTS
        } else {
            val initialCapacity = ContainerArrays.idealIntArraySize(initialCapacity)
            keys = IntArray(initialCapacity)
            values = arrayOfNulls(initialCapacity)
        }
    }

    /**
     * Sets the value associated with `key`.  If the mapping
     * already existed in the container, its existing value will be replaced and
     * the old value garbage collected if it isn't otherwise referenced.
     * Otherwise, a new value pair will be added.
     * @param key The index at which the mapping should be placed.
     * @param value The value to store in association with the specified index.
     */
    open fun put(key: Int, value: Any?) {
        val i = this.size
        if (i == 0 || key > this.keys[i - 1]) {
            if (garbage && i >= keys.size) {
                SparseArrayHelpers.gc(this)
            }

            val pos  = this.size
            if (pos  >= keys.size) {
                val nextSize = ContainerArrays.idealIntArraySize(pos + 1)
                keys = keys.copyOf(nextSize)
                values = values.copyOf(nextSize)
            }
            keys[pos] = key
            values[pos] = value
            this.size = pos + 1
        } else {
            insert(key, value)
        }
    }

    /**
     * Removes all mappings from this container.
     */
    open fun clear() {
        val n: Int = this.size
        val values: Array<Any?> = this.values
        for (i in 0 until n) {
            values[i] = null
        }
        this.size = 0
        this.garbage = false
    }

    /**
     * Creates a copy of this container.
     * @return A copy of the container
     */
    public override fun clone(): IntSparseArray {
        val clone = super.clone() as IntSparseArray
        clone.keys = keys.clone()
        clone.values = values.clone()
        return clone
    }

    /**
     * Returns `true` if this container has a mapping for the specified key,
     * `false` otherwise.
     * @param key The key for which to check for a mapping
     * @return `true` if a mapping exists
     */
    open fun containsKey(key: Int): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * Returns the number of key/value pairs in the collection this container represents.
     * @return The number of mappings in this container.
     */
    open fun size(): Int {
        if (garbage) {
            SparseArrayHelpers.gc(this)
        }

        return size
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     * @param key The key for which to retrieve an associated mapping
     * @return The associated value for `key` or `null`
     */
    open fun get(key: Int): Any? {
        return SparseArrayHelpers.lookup(this, key)
    }

    /**
     * Marks the entry at `index` as deleted.
     */
    open fun removeAt(index: Int) {
        if (values[index] !== SparseArrayHelpers.deleted()) {
            values[index] = SparseArrayHelpers.deleted()
            garbage = true
        }
    }

    /**
     * Replaces the value mapped from `key` and returns the previous value,
     * or `null` if `key` is not mapped.
     */
    open fun replace(key: Int, value: Any?): Any? {
        val index: Int = indexOfKey(key)
        if (index >= 0) {
            val old: Any? = values[index]
            values[index] = value
            return old
        } else {
            return null
        }
    }

    /**
     * Returns the index for which `keyAt` would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     * @param key The key for which to retrieve an associated index
     * @return The associated index for `key` or a negative value
     * if no such mapping exists
     */
    open fun indexOfKey(key: Int):  Int {
        if (garbage) {
            SparseArrayHelpers.gc(this)
        }
        return ContainerArrays.binarySearch(keys, size, key)
    }

    /**
     * Returns an index for which [.valueAt] would return the
     * specified value, or a negative number if no keys map to the
     * specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     * Note also that unlike most collections' `indexOf` methods,
     * this method compares values using `==` rather than `equals`.
     * @param value The value to search for
     * @return The index of the value if it exists, else a negative value
     */
    open fun indexOfValue(value: Any?): Int {
        if (garbage) {
            SparseArrayHelpers.gc(this)
        }

        val n: Int = this.size
        val values: Array<Any?> = this.values
        for (i in 0 until n) {
            if (values[i]  === value) return i
        }

        return -1
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the key from the `index`th key-value mapping that this
     * IntSparseArray stores.
     * @param index The position of which to retrieve the associated key
     * @return The key stored at the given `index`
     */
    open fun keyAt(index: Int): Int {
        if (garbage) {
            SparseArrayHelpers.gc(this)
        }
        return keys[index]
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the value from the `index`th key-value mapping that this
     * IntSparseArray stores.
     * @param index The position of which to retrieve the associated value
     * @return The value stored at the given `index`
     * @throws ArrayIndexOutOfBoundsException if the index is outside the value array
     */
    open fun valueAt(index: Int): Any? {
        if (garbage) {
            SparseArrayHelpers.gc(this)
        }
        if (index >= values.size) {
            throw ArrayIndexOutOfBoundsException()
        }
        return values[index]
    }

    /**
     * Returns a string representation of the sparse array. For example, {10=one, 20=two, 30=three}.
     */
    override fun toString(): String {
        val n = size()
        if (n <= 0) {
            return "{}"
        }

        val buffer = StringBuilder(n * 28)
        buffer.append('{')
        for (i in 0 until n) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keyAt(i)
            buffer.append(key)
            buffer.append('=')
            val value = valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    /**
     * Stores the mapping for `key` at its sorted position, re-using a deleted
     * slot or growing the arrays when needed.
     */
    open fun insert(key:  Int, value:  Any?) {
        val i = ContainerArrays.binarySearch(keys, this.size, key)
        if (i >= 0) {
            values[i] = value
            return
        }


        val index = i.inv()

        if (index < this.size && values[index]  === SparseArrayHelpers.deleted()) {
            keys[index] = key
            values[index] = value
            return
        }

        var index1 = index

        if (garbage && this.size >= keys.size) {
            SparseArrayHelpers.gc(this)
            index1 = ContainerArrays.binarySearch(keys, this.size, key).inv()
        }


        if (this.size >= keys.size) {
            val n = ContainerArrays.idealIntArraySize(this.size + 1)
            keys = keys.copyOf(n)
            values = values.copyOf(n)
        }


        if (this.size - index1 != 0) {
            keys.copyInto(keys, destinationOffset = index1 + 1, startIndex = index1, endIndex = this.size)
            values.copyInto(values, destinationOffset = index1 + 1, startIndex = index1, endIndex = this.size)
        }

        keys[index1] = key
        values[index1] = value
        this.size++
    }

    /**
     * The int->object mappings for this SparseArray.
     */
    @JvmField
    var keys: IntArray

    /**
     * The array of Objects, parallel with keys.
     */
    @JvmField
    var values: Array<Any?>

    /**
     * The current number of mappings in the SparseArray.
     */
    @JvmField
    var size = 0

    /**
     * Flag indicating whether this container currently contains deleted entries.
     */
    @JvmField
    var garbage = false
}
