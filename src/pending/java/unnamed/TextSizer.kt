package unnamed

interface TextSizer {
    fun scaleForDensity(density: Density2?): Float
    fun describe(): String
}
