package unnamed

import kotlinx.serialization.Serializable

/** A named category and its item keywords, as CategoryRepository reads them from JSON. */
@Serializable
class Category(val name: String, val items: List<String>)
