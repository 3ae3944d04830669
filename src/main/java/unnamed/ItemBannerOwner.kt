package unnamed

/** What a notice row or ticker calls when the user opens an item. */
interface ItemBannerOwner {
    fun openItem(item: ListItem, value: String)
}
