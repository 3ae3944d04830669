package unnamed

import java.io.File

/** What FileDownloader fetches: the address, the file it writes, and the SHA-256 the file must have (null: any). */
class DownloadRequest(val url: String, val file: File, val sha256: String? = null)
