/*
 * Tracks loading of one document through a shared state flow. setDocument stores the item, and
 * loadDocument, which does nothing until then, caches its file through WallpaperDownloader on the
 * IO dispatcher. State moves from a pending wrapper holding the item's path as kind 1 to a checked
 * wrapper holding the cached file's URI as kind 2, or to a string-pair holder that keeps the kind
 * 1 source. loadPage reads that state and passes a kind 2 source's URI and page number to
 * setWallpaperStream.
 */
package com.c.ev

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.app.wallpaper.WallpaperDownloader
import com.common.state.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import unnamed.CheckoutItem
import unnamed.XorCipher

class DocumentViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<ValueHolder>(ValueHolder.EmptyValue.EMPTY)
    private var _document: CheckoutItem? = null
    /**
     * Kind 1 holds the document's own path; kind 2 holds a file URI built from the cached file.
     */
    class FileSource(val location: String, val kind: Int) {
        init {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
    }

    init {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    fun setDocument(value: CheckoutItem) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        _document = value
    }

    suspend fun loadPage(page: Int): Result<FileSource> {
        // A null value gives a failure result; a non-null value that is not a FileSource throws
        // ClassCastException instead.
        val source = state.value.valueOrNull as FileSource?
            ?: return Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        // Only a locally cached source (kind 2) can be used here
        if (source.kind != 2) return Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
        return withContext(Dispatchers.IO) {
            val uri = Uri.parse(source.location)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // The downloader's result is mapped so that success carries the source itself.
            WallpaperDownloader.getInstance().setWallpaperStream(getApplication<Application>(), uri, page)
        }.map { source }
    }

    suspend fun loadDocument() {
        val doc = _document ?: return
        // A load is already in progress
        if (state.value is ValueHolder.ValueWrapper) return
        // While this pending wrapper is the state, repeated calls return at the check above.
        state.value = ValueHolder.ValueWrapper(FileSource(doc.path, 1))
        val result = withContext(Dispatchers.IO) {
            WallpaperDownloader.getInstance().cacheFile(getApplication<Application>(), doc.id)
        }
        result.onFailure {
            state.value = ValueHolder.StringPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).apply {
                // The failed state keeps kind 1, so loadPage rejects it.
                value = FileSource(doc.path, 1)
            }
        }
        result.onSuccess { file ->
            val cachedPath = Uri.fromFile(file).toString()
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            state.value = ValueHolder.CheckedValueWrapper(FileSource(cachedPath, 2))
        }
    }

    /**
     * These fields are shared by every instance of the view model.
     */
    companion object {
        var cachedKey = ""
            set(value) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                field = value
            }
        var cachedValue: Any? = null
    }
}
