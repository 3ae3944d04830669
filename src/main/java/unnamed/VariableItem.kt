package unnamed

/** A variable LocalVariableStore keeps: its key and the context it belongs to. */
class VariableItem(@JvmField val key: String, @JvmField val context: String)
