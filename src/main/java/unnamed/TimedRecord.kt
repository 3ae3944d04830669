/*
 * Stores one timed record with kind and label; payload, count and extra can change after
 * construction.
 */
package unnamed

data class TimedRecord(
    val startTime: Long,
    val endTime: Long,
    val kind: Int,
    val label: String,
    var payload: RecordPayload,
    var count: Int = 0,
    var extra: ProgressRecord? = null
){
    /**
     * 标签
     *
     * */
    companion object {
        private val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
