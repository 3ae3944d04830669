package unnamed

interface FontWeightSpec {
    val min: Int
    val max: Int
    val weight: TextStyleToken

    @Keep2
    interface Tag
}
