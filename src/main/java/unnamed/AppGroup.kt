package unnamed

/** A named group of app entries (AppLoader.groupByKey; SearchFilter keeps the entries that match a query). */
class AppGroup(val name: String, val items: List<AppItem>)
