package unnamed

class InvalidCharacterException : ChannelConfig("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
    companion object {
    }
}
