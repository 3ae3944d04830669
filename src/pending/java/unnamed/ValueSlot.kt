package unnamed

interface ValueSlot {
    fun setValue(value: ContentValue?)
    fun setDefaultValue(value: ContentValue?)
    val value: ContentValue?
}
