package unnamed

/** A scope registered with its owner: valid while the owner still holds it. */
interface ScopeUpdate {
    fun isInAllScopes(): Boolean
}
