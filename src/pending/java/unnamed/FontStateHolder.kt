package unnamed

class FontStateHolder(
) {
    private val mutex: SuspendLock = SuspendLocks.newLock()
    private val field: MutableState<HostMessage?> = StateFactory.createState(null)
    val resource: HostMessage?
        get() {
            // Checks the current state value; the getter itself always yields null.
            ValueChecks.check(this.field.value)
            return null
        }

}
