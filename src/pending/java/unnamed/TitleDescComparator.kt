package unnamed

class TitleDescComparator : Comparator<BookItem> {
    override fun compare(o1: BookItem, o2: BookItem): Int {
        return Comparisons.compareValues(o2.j(), o1.j())
    }
}
