package unnamed

/** Where the ad core gets its token and its placement config (SecureTokenSource reads them from settings or assets). */
interface TokenSource {
    suspend fun loadDecryptedToken(request: TokenRequest): Result<String>

    suspend fun getDefaultToken(): Result<String>
}
