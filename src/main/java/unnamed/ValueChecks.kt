package unnamed

/** Reads a state value; FontStateHolder's getter checks its field through it. */
object ValueChecks {
    fun check(value: Any?): Any? = value
}
