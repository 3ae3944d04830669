package unnamed

interface TwoWayConverter<T, V : AnimationVector> {

    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}
