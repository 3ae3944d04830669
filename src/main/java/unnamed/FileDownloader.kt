/*
 * Downloads a URL into a local file on an IO coroutine scope and reports each stage through a
 * callback run on the main dispatcher. Each download job first reports EmptyResult. It then reuses
 * an existing file whose digest matches. Otherwise it streams the response body to disk, sending
 * fractional progress, then verifies the file and reports FileResult or ErrorResult. Running jobs
 * are tracked by URL until they finish.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloader {

    /**
     * SupervisorJob keeps one failed download from cancelling the other jobs launched in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Running jobs keyed by request URL; each entry is removed by the completion handler
     * registered in download.
     */
    private val activeDownloads = mutableMapOf<String, Job>()

    /**
     * Hashes the file in 8 KB chunks so it is never read whole; the algorithm name and the
     * per-byte format string both come from XorCipher.
     */
    private fun computeDigest(file: File): String {
        val digest = MessageDigest.getInstance(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        return digest.digest().joinToString("") { XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).format(it) }
    }

    /**
     * Runs the callback on the main dispatcher and suspends the download until the callback
     * returns, so results arrive in order.
     */
    private suspend fun dispatch(action: (LoadResult) -> Unit, value: LoadResult) {
        withContext(Dispatchers.Main) {
            action.invoke(value)
        }
    }

    /**
     * A null sha256 means no check is made, so any existing file counts as valid.
     */
    private fun DownloadRequest.verify(): Boolean {
        if (sha256 == null) return true
        val hash = computeDigest(file)
        return hash == sha256
    }

    fun download(
        req: DownloadRequest,
        action: (LoadResult) -> Unit
    ): Job {
        val job = scope.launch {
            // EmptyResult is sent before any file or network work starts.
            dispatch(action, LoadResult.EmptyResult)
            try {
                // Si le fichier existe déjà et que sa somme de contrôle est valide, on le réutilise
                if (req.file.exists() && req.verify()) {
                    dispatch(action, LoadResult.FileResult(req.file))
                    return@launch
                }
                val client = OkHttpClient()
                val request = Request.Builder().url(req.url).build()
                val response = client.newCall(request).execute()
                if (!response.isSuccessful) {
                    throw IOException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + response.code)
                }
                val body = response.body
                // Si on connaît la taille totale, on peut envoyer le progrès
                val totalBytes = body?.contentLength() ?: 0L
                var downloadedBytes = 0L
                response.body!!.byteStream().use { inputStream ->
                    FileOutputStream(req.file).use { fos ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            fos.write(buffer, 0, bytesRead)
                            downloadedBytes += bytesRead
                            if (totalBytes > 0) {
                                dispatch(action, LoadResult.FloatResult(downloadedBytes.toFloat() / totalBytes))
                            }
                        }
                    }
                }
                // Vérification après téléchargement
                if (!req.verify()) {
                    // Deletes the rejected file before throwing, so a later call downloads it
                    // again instead of reusing it.
                    req.file.delete()
                    throw IOException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
                dispatch(action, LoadResult.FileResult(req.file))
            } catch (e: Exception) {
                // Removes any partial or rejected file, then reports the exception through the
                // callback instead of letting it escape the job.
                if (req.file.exists()) req.file.delete()
                dispatch(action, LoadResult.ErrorResult(e))
            }
        }
        activeDownloads[req.url] = job
        // The handler runs when the job completes, fails or is cancelled, so the map entry is
        // dropped in each case.
        job.invokeOnCompletion {
            activeDownloads.remove(req.url)
        }
        return job
    }

}
