/*
 * Carries one flag through a Parcel as an int, 1 for true and 0 for false; reading takes any
 * nonzero int as true.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Arguments of the default-launcher check (VerifyFragment): whether the role is requested directly. */
class PageArgs(private val enabled: Boolean = false) : Parcelable {

    fun isEnabled(): Boolean = enabled

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageArgs> {
            override fun createFromParcel(source: Parcel) = PageArgs(source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<PageArgs>(size)
        }
    }
}
