package unnamed

class TitleAscComparator : Comparator<BookItem> {
    override fun compare(o1: BookItem, o2: BookItem): Int {
        return Comparisons.compareValues(o1.j(), o2.j())
    }
}
