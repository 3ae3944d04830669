package unnamed

public abstract class TextStyleDefaults : Enabled {
    public companion object {
        public val defaultState: MutableFloatState<FontSpec> =
            StateFactory.stateOf(FontSpec.wrap(DefaultFontSpec.current()))
    }
}
