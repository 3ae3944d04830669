package unnamed

object KeyConstants {
    /** The remote value that carries the encoded JSON config (RemoteConfigManager.applyRemoteJson). Its name is
     *  not in the tree; the code's other config keys are hidden strings, "" at run time, and so is this one. */
    const val ENCODED_CONFIG_KEY: String = ""
}
