package unnamed

interface Lookup {
    operator fun get(index: Int): Bounds
}
