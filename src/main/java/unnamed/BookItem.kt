package unnamed

import java.io.Serializable

/** A book of the Bible: its id, name and file path, and its chapters once loaded for the chooser. */
class BookItem(
    val id: Long,
    val name: String,
    val path: String?,
    var content: String?,
) : Serializable {
    var chapters: List<RecordPayload>? = null
    var expanded: Boolean = false

    companion object {
        fun empty() = BookItem(0L, "", null, "")
    }
}
