package unnamed

import java.io.Serializable

/** Verses handed to the share screen: the book and chapter, the verses' text and their reference. */
class NoteShareData(val title: String, val footer: String, val text: String) : Serializable
