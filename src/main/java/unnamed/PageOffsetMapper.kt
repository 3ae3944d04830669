/*
 * Declares two-way translation of a Long offset, each relative to an Int source.
 */
package unnamed

interface PageOffsetMapper {
    fun mapForward(offset: Long, source: Int): Long

    fun mapBackward(offset: Long, source: Int): Long
}
