package unnamed

import androidx.compose.ui.semantics.ScrollAxisRange

class ScrollNodeScope(
    val semanticsNodeId: Int,
    private val allScopes: List<ScrollNodeScope>,
    var oldXValue: Float?,
    var oldYValue: Float?,
    var horizontalScrollAxisRange: ScrollAxisRange?,
    var verticalScrollAxisRange: ScrollAxisRange?
) : ScopeUpdate {

    // The scope stays valid while it is still registered in allScopes.
    override fun isInAllScopes(): Boolean {
        return allScopes.contains(this)
    }
}
