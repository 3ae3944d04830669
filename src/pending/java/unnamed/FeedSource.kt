package unnamed

interface FeedSource {
    fun fetchRecent(
        refresh: Boolean,
        isRotate: Boolean,
        more: LoadOptions?,
        page: Int
    ): tbc<ne1>

    fun fetchPage(refresh: Boolean, isRotate: LoadOptions?, page: Int): tbc<ne1>

    fun fetchArchive(
        gateCondition: Boolean,
        loadMore: Boolean,
        isRotate: LoadOptions?,
        page: Int
    ): tbc<ne1>
}
