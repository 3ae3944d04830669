package unnamed

/** The rows of a search's results (the search results AppSearchProvider made, laid out by [ContextBase.buildItems]). */
fun ContextBase.postProcess(results: List<Any>): List<SearchRow> = buildItems(results.filterIsInstance<SearchResult>())
