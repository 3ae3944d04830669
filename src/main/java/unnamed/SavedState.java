/*
 * Parcelable state that carries no data: writeToParcel writes nothing, and CREATOR builds a new
 * empty instance without reading the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            // Nothing is read, which matches the empty writeToParcel.
            return new SavedState();
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No state to write.
    }

}
