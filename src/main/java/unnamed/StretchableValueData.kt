package unnamed

/** DivKit's item placement: the default one (space between centers) or a stretched one. */
sealed class StretchableValueData {
    class DefaultValue(val value: SpaceBetweenCentersValue) : StretchableValueData()
    class StretchValue(val value: Stretch) : StretchableValueData()
}
