/*
 * Empty marker interface; @Keep stops code shrinking from removing or renaming it.
 */
package unnamed

import androidx.annotation.Keep

@Keep
interface DownloadMarker
