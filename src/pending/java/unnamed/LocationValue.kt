package unnamed

interface LocationValue : ValueSource<Float> {
    
    fun getCurrentValue(): Float
}
