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

    companion object {
        /** The key that toString() wrote (`flattened component#user id`); null when the text is no such key. */
        @JvmStatic
        fun fromString(text: String): ComponentKey? {
            val sep = text.indexOf('#')
            val component = ComponentName.unflattenFromString(if (sep < 0) text else text.substring(0, sep)) ?: return null
            val userId = if (sep < 0) 0 else text.substring(sep + 1).toIntOrNull() ?: return null
            return ComponentKey(component, UserHandle.getUserHandleForUid(userId * 100000))
        }
    }
}
