package unnamed

/** A named air-quality figure (AQI, PM2.5, ...) and its value. */
class IndexItem(val name: String, val value: Int) {
    companion object {
        @JvmStatic
        fun createDefault(): IndexItem = IndexItem("", 0)
    }
}
