package unnamed

interface ParentDataModifier : IndicationInstance {
    /**
     * Modifies the parent data.
     *
     * @param parentData The current parent data.
     *
     * @return The new parent data.
     */
    fun Density2.modifyParentData(parentData: Any?): Any?
}
