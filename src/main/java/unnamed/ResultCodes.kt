package unnamed

// The result code of the last confirmed dialog request.
object ResultCodes {
    var lastSaved: Int? = null
        private set

    fun save(code: Int) {
        lastSaved = code
    }
}
