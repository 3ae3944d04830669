package unnamed;

import android.os.Parcelable;

/** A saved state written to a parcel; its subclasses write their own fields (SavedState has none). */
public abstract class ParcelableState implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
