/*
 * Filter that applies only to items whose required network type is METERED.
 */
package unnamed

internal class NetworkMeteredConstraintController(filterContext: FilterContext) : FilterBase<NetworkState>(filterContext) {
    override fun hasConstraint(item: ItemInfo): Boolean {
        return item.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return isNetworkConstrained(value)
    }

    /**
     * Constrained unless the network is both connected and metered, so a connected but unmetered
     * network still counts as constrained.
     */
    fun isNetworkConstrained(state: NetworkState) = !state.isConnected || !state.isMetered

    companion object {
        @JvmField
        val TAG = LogTags.tagFor("NetworkMeteredCtrlr")
    }
}
