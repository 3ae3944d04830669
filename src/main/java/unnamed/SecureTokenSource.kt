/*
 * Supplies a token, first from the ads facade's settings map and otherwise by decrypting an asset
 * file. The settings path takes the TOKEN entry, or FALLBACK_TOKEN when that is blank, and
 * Base64-decodes it to UTF-8 text; a non-empty result is returned at once. Otherwise, on the IO
 * dispatcher, the decoded seed text plus the package name is MD5-hashed to hex, which yields both
 * the asset name and the cipher key. Every error is returned as Result.failure rather than thrown.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import java.lang.ref.WeakReference
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import okio.buffer
import okio.source

/**
 * Token source that loads encrypted tokens from assets
 * 
 * This implementation:
 * - Loads encrypted tokens from asset files
 * - Uses seed + package name to derive decryption key
 */
class SecureTokenSource(
    context: Context,
    private val seedBase64: String
) : TokenSource {
    
    /**
     * Held weakly, so if the context has been collected by the time the asset path runs, that path
     * fails with a RuntimeException wrapped in the Result.
     */
    private val contextRef = WeakReference(context)
    
    override suspend fun loadDecryptedToken(request: TokenRequest): Result<String> {
        Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        
        // Step 1: Try to load token from settings
        val tokenFromSettings = try {
            // A failed cast or a missing map lands in the catch, and that failure falls through to
            // the asset path just as an empty token does.
            val settings = DelegatingAdsFacade.INSTANCE.settings.value as Map<*, *>
            val tk = settings[SettingKey.TOKEN] as String? ?: ""
            val npTk = if (tk.isEmpty() || tk.isBlank()) {
                (settings[SettingKey.FALLBACK_TOKEN] as String? ?: "")
            } else tk
            
            // Invalid Base64 decodes to null and so to an empty string, which also sends control
            // on to the asset path.
            val decodedBytes = npTk.decodeBase64()?.utf8() ?: ""
            Result.success(decodedBytes)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        
        // If token found in settings, return it
        if (tokenFromSettings.isSuccess && !tokenFromSettings.getOrNull().isNullOrEmpty()) {
            Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            return tokenFromSettings
        }
        
        Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        
        // Step 2: Load encrypted token from assets with decryption
        return try {
            val token = withContext(Dispatchers.IO) {
                val context = contextRef.get()
                    ?: throw RuntimeException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                
                Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                val loadData = "" + seedBase64.decodeBase64()!!.utf8() + context.packageName
                // md5().hex() always gives 32 hex characters, so both substrings below stay in
                // range.
                val decryptionLoadK = loadData.encodeUtf8().md5().hex()
                // Example: for a hash starting "0123456789abcdef", the asset is "01234567" and the
                // key is "0123456789abcdef", 16 bytes.
                val assetK = decryptionLoadK.substring(0, SEGMENT_LENGTH)
                val aesK = decryptionLoadK.substring(0, SEGMENT_LENGTH * 2)
                
                Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + assetK)
                
                val inputStream = context.assets.open(assetK, AssetManager.ACCESS_STREAMING)
                val encryptedData = inputStream?.source()?.buffer()?.use { it.readUtf8() }
                Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + encryptedData)
                
                // Unreadable Base64 returns null from the block, which the elvis after it turns
                // into a RuntimeException.
                val bytesData = encryptedData?.decodeBase64()?.toByteArray()
                    ?: return@withContext null
                
                val keyBytes = aesK.encodeUtf8().toByteArray()
                val keySpec = SecretKeySpec(keyBytes, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                val cipher = Cipher.getInstance(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // The same 16 key bytes also serve as the IV, so the asset must have been
                // encrypted with that exact pairing.
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(keyBytes))
                val decryptedData = cipher.doFinal(bytesData)
                
                val tk = decryptedData.toByteString().utf8()
                Logger2.debug(LOG_TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                tk
            } ?: throw RuntimeException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            Result.success(token)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    
    /**
     * Always succeeds, with an empty string.
     */
    override suspend fun getDefaultToken(): Result<String> {
        return Result.success("")
    }
    
    companion object {
        private val LOG_TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        /**
         * One segment names the asset; two segments form the 16-character key.
         */
        private const val SEGMENT_LENGTH = 8
    }
}
