package unnamed

/** Keys of the ad settings map (DelegatingAdsFacade.settings) that SecureTokenSource reads its token from. */
enum class SettingKey {
    TOKEN,
    FALLBACK_TOKEN
}
