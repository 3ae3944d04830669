package unnamed

// One row of the help page: its title, the text its detail page shows, and whether a handler outside opens it.
class HelpItem @JvmOverloads constructor(
    val title: String,
    val content: String,
    val type: HelpItemType = HelpItemType.DETAIL,
)

enum class HelpItemType { DETAIL, EXTERNAL }

// Where the help page gets its content.
interface HelpContentSource {
    fun getContent(): HelpContent
}

// Opens a help item that has no detail page (HelpItemType.EXTERNAL).
interface ExternalHelpHandler {
    fun open(context: android.content.Context)
}
