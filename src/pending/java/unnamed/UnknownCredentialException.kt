package unnamed

class UnknownCredentialException constructor(): ChannelConfig("androidx.credentials.TYPE_UNKNOWN_ERROR") {
    companion object {
    }
}
