package unnamed

import android.content.ComponentName
import android.os.UserHandle

/** An app component of one user (Launcher3's ComponentKey): the key of a launcher entry. */
open class ComponentKey(
    @JvmField val componentName: ComponentName,
    @JvmField val userHandle: UserHandle
) {
    override fun equals(other: Any?): Boolean =
        other is ComponentKey && other.componentName == componentName && other.userHandle == userHandle

    override fun hashCode(): Int = componentName.hashCode() * 31 + userHandle.hashCode()

    override fun toString(): String = componentName.flattenToString() + "#" + userHandle.hashCode()
}
