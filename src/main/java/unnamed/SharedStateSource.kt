/*
 * Value source that also exposes snapshots with metadata and its current entry.
 */
package unnamed

internal interface SharedStateSource<T> : ValueSource<T> {

    interface Snapshot<T> {
        val value: T
        val metadata: SnapshotMetadata
    }

    fun getState(): Snapshot<T>

    fun getCurrent(): StateEntry<T>?
}
