/*
 * Widget provider info that can be passed through a Parcel along with a profile id. writeToParcel
 * writes the superclass data, then the profile id, the provider package, the label and eight
 * layout and size ints. The parcel constructor with fromParcel true reads them back in that order
 * and rebuilds the provider from the package and a decoded class-name string followed by the
 * profile id. With fromParcel false, only the superclass data is read and the given id is stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.launcher3.n;

public class ParcelableWidgetInfo extends WidgetProviderInfo implements Parcelable {
    /**
     * Parcel decoding always takes the full-read branch; the trailing 0 is ignored there.
     */
    public static final Creator<ParcelableWidgetInfo> CREATOR = new Creator<ParcelableWidgetInfo>() {
        public ParcelableWidgetInfo createFromParcel(Parcel parcel) {
            return new ParcelableWidgetInfo(parcel, true, 0);
        }

        public ParcelableWidgetInfo[] newArray(int i) {
            return new ParcelableWidgetInfo[i];
        }
    };
    public final int profileId;

    @Override
    public String getLabel(PackageManager packageManager) {
        // The PackageManager is unused; the stored label is passed through Handlers.orEmpty.
        return Handlers.orEmpty(this.label);
    }

    @Override
    public void bindPreview(Context context, n imageViewTarget) {
    }

    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        return sb.append(XorCipher.decodeToString(new byte[]{}, new byte[]{})).append(this.provider).append(XorCipher.decodeToString(new byte[]{}, new byte[]{})).toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reading constructor field for field, or every later read
        // goes out of step.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.profileId);
        // Only the package name is written; the reader rebuilds the class name from the profile
        // id.
        parcel.writeString(this.provider.getPackageName());
        parcel.writeString(this.label);
        parcel.writeInt(this.initialLayout);
        parcel.writeInt(this.icon);
        parcel.writeInt(this.previewImage);
        parcel.writeInt(this.resizeMode);
        parcel.writeInt(this.spanX);
        parcel.writeInt(this.spanY);
        parcel.writeInt(this.minSpanX);
        parcel.writeInt(this.minSpanY);
    }

    public ParcelableWidgetInfo(Parcel parcel, boolean fromParcel, int i2) {
        // The superclass consumes its fields first, so the reads below start where writeToParcel's
        // super call stopped.
        super(parcel);
        if (fromParcel) {
            this.profileId = parcel.readInt();

            this.provider = new ComponentName(parcel.readString(),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.profileId);
            this.label = parcel.readString();
            this.initialLayout = parcel.readInt();
            this.icon = parcel.readInt();
            this.previewImage = parcel.readInt();
            this.resizeMode = parcel.readInt();
            this.spanX = parcel.readInt();
            this.spanY = parcel.readInt();
            this.minSpanX = parcel.readInt();
            this.minSpanY = parcel.readInt();
            return;
        }
        // profileId is final, so each branch assigns it exactly once.
        this.profileId = i2;
    }
}
