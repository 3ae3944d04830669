/*
 * Returns the keys of entries that are neither hidden nor removed and that also pass the caller's
 * predicate, in the map's iteration order.
 */
package unnamed

object VariableFilter {

    @JvmStatic
    fun filterKeys(data: Map<String, VariableEntry>, predicate: (String) -> Boolean): List<String> {
        val regularVariables = data.filter { entry ->
            val variable = entry.value
            !variable.isHidden() && !variable.isRemoved()
        }
        return regularVariables.keys.filter(predicate)
    }
}
