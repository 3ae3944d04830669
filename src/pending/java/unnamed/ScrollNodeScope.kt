package unnamed

class ScrollNodeScope(
    val semanticsNodeId: Int,
    private val allScopes: List<ScrollNodeScope>,
    var oldXValue: Float?,
    var oldYValue: Float?,
    var horizontalScrollAxisRange: ScrollRange?,
    var verticalScrollAxisRange: ScrollRange?
) : ScopeUpdate {

    // The scope stays valid while it is still registered in allScopes.
    override fun isInAllScopes(): Boolean {
        return allScopes.contains(this)
    }
}
