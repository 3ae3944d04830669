package unnamed

/** SharedStateSource's base: a source of values of T (no member is called). */
internal interface ValueSource<T>

/** What a SharedStateSource snapshot carries besides its value (no member is called). */
internal class SnapshotMetadata

/** A SharedStateSource's current entry (no member is called). */
internal class StateEntry<T>
