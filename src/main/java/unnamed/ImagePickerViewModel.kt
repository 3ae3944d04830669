/*
 * Takes an image Uri or a path string from an Intent's extras, turns it into a StoredRecord and
 * publishes it on imageResult, then signals completion after a delay. handleIntent is the entry
 * point: it records the inputs, which are read-only from outside, and picks one of three branches.
 * For a Uri, the bitmap is loaded and decoded with CodeUtils.parseCode off the main thread. A path
 * is used directly as the record's text. Results are written to the LiveData from viewModelScope
 * after any IO work returns.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePickerViewModel : ViewModel() {

    var imageUri: Uri? = null
        private set
    var imagePath: String? = null
        private set

    val imageResult = MutableLiveData<StoredRecord?>()
    val completion = MutableLiveData<Unit>()

    /**
     * A null intent or missing extras leaves both fields null and ends in resetImage. Each call
     * overwrites both fields and launches a new coroutine without cancelling earlier ones.
     */
    fun handleIntent(intent: Intent?) {
        val extras = intent?.extras
        imageUri = extras?.getParcelable(XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ))
        imagePath = extras?.getString(XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ))

        // The Uri takes priority: when both extras are present, the path is ignored.
        when {
            imageUri != null -> loadFromUri()
            imagePath != null -> loadFromPath(imagePath!!)
            else -> resetImage()
        }
    }

    private fun loadFromUri() {
        viewModelScope.launch {
            val record = withContext(Dispatchers.IO) {
                // Any exception from loading or decoding becomes a null record; the stack trace is
                // printed only when Logger2.isEnabled() returns true.
                runCatching {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        AppContext.context.contentResolver, imageUri
                    )
                    val base64 = CodeUtils.parseCode(bitmap)
                    // A null or empty decode result also gives a null record, which clears
                    // imageResult and skips completion.
                    if (!base64.isNullOrEmpty()) {
                        StoredRecord(
                            timestamp = System.currentTimeMillis(),
                            name = base64,
                            code = StoredRecord.parseKind(base64)
                        )
                    } else null
                }.onFailure {
                    if (Logger2.isEnabled()) it.printStackTrace()
                }.getOrNull()
            }
            imageResult.value = record
            // Completion fires only for a non-null record, 1000 ms after the result is posted.
            record?.let {
                delay(1000)
                completion.value = Unit
            }
        }
    }

    private fun loadFromPath(path: String) {
        // The decoded value is not used.
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )

        // This branch does no decoding, so the record always exists. The result lands after 1.5 s
        // and completion 1 s later, 2.5 s after the call.
        viewModelScope.launch {
            val record = StoredRecord(
                timestamp = System.currentTimeMillis(),
                name = path,
                code = StoredRecord.parseKind(path)
            )
            delay(1500)
            imageResult.value = record
            delay(1000)
            completion.value = Unit
        }
    }

    /**
     * Posts null after 2 s and never fires completion.
     */
    private fun resetImage() {
        viewModelScope.launch {
            delay(2000)
            imageResult.value = null
        }
    }
}
