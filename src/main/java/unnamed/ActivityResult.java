package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries an activity's result code, its request code and an optional Intent across a Parcel.
 * writeToParcel and the private Parcel constructor must use the same order: result code, request
 * code, a 1/0 presence flag, then the Intent.
 */
public class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel parcel) {
            return new ActivityResult(parcel);
        }

        @Override
        public ActivityResult[] newArray(int i) {
            return new ActivityResult[i];
        }
    };
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(int resultCode, int requestCode, Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    private ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.requestCode = parcel.readInt();
        // A nonzero flag means writeToParcel wrote an Intent after it; zero means none was
        // written, so nothing more is read.
        if (parcel.readInt() != 0) {
            this.data = Intent.CREATOR.createFromParcel(parcel);
        } else {
            this.data = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        parcel.writeInt(this.requestCode);
        // The flag lets a null Intent round-trip: 0 is written on its own, while 1 is followed by
        // the Intent's own parcel data.
        if (this.data != null) {
            parcel.writeInt(1);
            this.data.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
    }
}
