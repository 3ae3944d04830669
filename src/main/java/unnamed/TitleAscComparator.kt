package unnamed

/**
 * Orders books by name, ascending, with compareValues.
 */
class TitleAscComparator : Comparator<BookItem> {
    override fun compare(o1: BookItem, o2: BookItem): Int {
        return compareValues(o1.name, o2.name)
    }
}
