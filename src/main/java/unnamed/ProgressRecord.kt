/*
 * Data holder for one timed entry with fixed duration and end time, plus mutable start time, count
 * and display texts.
 */
package unnamed

data class ProgressRecord(
    var startTime: Long,
    val duration: Long,
    val endTime: Long,
    var count: Int,
    var title: String,
    var subtitle: String,
    var imageUrl: String
) {
    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
