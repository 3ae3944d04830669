package unnamed

/** A DivKit entity that is one of two: TemplateEntityResolver makes it; no field of either is read. */
sealed class EntityChoice {
    class Primary(val value: PrimaryEntity) : EntityChoice()
    class Secondary(val value: SecondaryEntity) : EntityChoice()

    class PrimaryEntity
    class SecondaryEntity
}
