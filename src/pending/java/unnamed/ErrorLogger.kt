package unnamed

object ErrorLogger : RxConsumer<Throwable> {

    fun logError(e: Throwable) {
        val tag = dhc.a(byteArrayOf(), byteArrayOf())
        e.printStackTrace()
        AppLogger.d(tag, dhc.a(byteArrayOf(), byteArrayOf()) + e.toString())
    }

    override fun accept(t: Throwable) {
        logError(t)
    }

}
