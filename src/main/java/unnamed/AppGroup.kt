package unnamed

/** A named group of app entries (AppLoader.groupByKey; SearchFilter keeps the entries that match a query). */
class AppGroup(val name: String, val items: List<AppItem>) {
    /** The group's sort key (AppLoader sorts the groups by it): its name. */
    val key: String get() = name

    /** The group's header (AppPickerKt): its name. */
    val title: String get() = name
}
