/*
 * Holds the DRM scheme data for one piece of media, as an array of SchemeData entries plus an
 * optional scheme type. Both the outer class and the entries can be written to and read from a
 * Parcel. The non-Parcel constructors sort the array, using the instance itself as the Comparator.
 * merge combines two instances, keeping only entries that carry data and skipping entries from the
 * second input whose UUID the first input already holds. Both classes cache their hash code in a
 * field, and every field that feeds the hash is final.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class DrmInitData2 implements Comparator<DrmInitData2.SchemeData>, Parcelable {
    public static final Parcelable.Creator<DrmInitData2> CREATOR = new Parcelable.Creator<DrmInitData2>() {
        @Override // android.os.Parcelable.Creator
        public DrmInitData2 createFromParcel(Parcel parcel2) {
            return new DrmInitData2(parcel2);
        }

        @Override // android.os.Parcelable.Creator
        public DrmInitData2[] newArray(int size) {
            return new DrmInitData2[size];
        }
    };
    /**
     * A value of 0 means not computed yet, so a true hash of 0 is recomputed on every call.
     */
    public int cachedHashCode;
    /**
     * Always equal to schemaData.length, because each constructor sets it from the array it
     * stores.
     */
    public final int dataCount;
    public final String schemaType;
    public final SchemeData[] schemaData;

    public static final class SchemeData implements Parcelable {
        public static final Parcelable.Creator<SchemeData> CREATOR = new Parcelable.Creator<SchemeData>() {
            @Override // android.os.Parcelable.Creator
            public SchemeData createFromParcel(Parcel parcel2) {
                return new SchemeData(parcel2);
            }

            @Override // android.os.Parcelable.Creator
            public SchemeData[] newArray(int size) {
                return new SchemeData[size];
            }
        };

        /**
         * Null means this entry carries no init data. hasData, canReplace and merge all branch on
         * that.
         */
        @Nullable
        public final byte[] data;
        public int cachedHashCode;
        public final String licenseServerUrl;
        public final String mimeType;
        public final UUID uuid;

        /**
         * Reads the fields in the exact order writeToParcel writes them: the UUID's most
         * significant and least significant longs, then licenseServerUrl, mimeType and data.
         * mimeType is not normalized again on this path.
         */
        public SchemeData(Parcel parcel) {
            this.uuid = new UUID(parcel.readLong(), parcel.readLong());
            this.licenseServerUrl = parcel.readString();
            this.mimeType = (String) Util.castNonNull(parcel.readString());
            this.data = parcel.createByteArray();
        }

        public SchemeData(UUID uuid, String str, @Nullable byte[] bArr) {
            this(uuid, null, str, bArr);
        }

        /**
         * Both uuid and the MIME type must be non-null, or checkNotNull throws. The MIME type is
         * normalized, so equals and hashCode work on the normalized form.
         */
        public SchemeData(UUID uuid, @Nullable String str, String str2, @Nullable byte[] bArr) {
            this.uuid = (UUID) Assertions.checkNotNull(uuid);
            this.licenseServerUrl = str;
            this.mimeType = MimeTypes.normalizeMimeType((String) Assertions.checkNotNull(str2));
            this.data = bArr;
        }

        /**
         * True only when this entry has data, the other has none, and matches accepts the other's
         * UUID.
         */
        public boolean canReplace(SchemeData schemeData) {
            return hasData() && !schemeData.hasData() && matches(schemeData.uuid);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            // This test also rejects null, because instanceof is false for null.
            if (!(o instanceof SchemeData)) {
                return false;
            }
            if (o == this) {
                return true;
            }
            SchemeData schemeData = (SchemeData) o;
            return Util.areEqual(this.licenseServerUrl, schemeData.licenseServerUrl) && Util.areEqual(this.mimeType, schemeData.mimeType) && Util.areEqual(this.uuid, schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
        }

        public boolean hasData() {
            return this.data != null;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (this.cachedHashCode == 0) {
                int iHashCode = this.uuid.hashCode() * 31;
                String str = this.licenseServerUrl;
                // Combines the uuid, licenseServerUrl (0 when null), mimeType and the array
                // contents with multiplier 31. Two entries whose data arrays hold the same bytes
                // therefore hash alike, which is consistent with Arrays.equals in equals.
                this.cachedHashCode = ((iHashCode + (str == null ? 0 : str.hashCode())) * 31 + this.mimeType.hashCode()) * 31 + Arrays.hashCode(this.data);
            }
            return this.cachedHashCode;
        }

        public boolean matches(UUID uuid) {
            // An entry whose own uuid is UUID_NIL matches any uuid passed in. Otherwise the UUIDs
            // must be equal.
            return C.UUID_NIL.equals(this.uuid) || uuid.equals(this.uuid);
        }

        /**
         * Keeps uuid, licenseServerUrl and mimeType unchanged. Passing null gives an entry whose
         * hasData is false.
         */
        public SchemeData withData(@Nullable byte[] data) {
            return new SchemeData(this.uuid, this.licenseServerUrl, this.mimeType, data);
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            // The order must stay in step with the Parcel constructor above.
            parcel.writeLong(this.uuid.getMostSignificantBits());
            parcel.writeLong(this.uuid.getLeastSignificantBits());
            parcel.writeString(this.licenseServerUrl);
            parcel.writeString(this.mimeType);
            parcel.writeByteArray(this.data);
        }
    }

    public DrmInitData2(List<SchemeData> schemeDatas) {
        this(null, false, (SchemeData[]) schemeDatas.toArray(new SchemeData[0]));
    }

    public DrmInitData2(@Nullable String str, List<SchemeData> list) {
        this(str, false, (SchemeData[]) list.toArray(new SchemeData[0]));
    }

    /**
     * When z is true, the array is cloned before the in-place sort, so the caller's varargs array
     * keeps its order. The List constructors pass false because toArray already returns a fresh
     * array.
     */
    public DrmInitData2(@Nullable String str, boolean z, SchemeData... schemeDataArr) {
        int length = schemeDataArr.length;
        this.schemaType = str;
        schemeDataArr = z ? (SchemeData[]) schemeDataArr.clone() : schemeDataArr;
        this.schemaData = schemeDataArr;
        this.dataCount = length;
        Arrays.sort(schemeDataArr, this);
    }

    /**
     * The array is not sorted here; it keeps the order it had when written.
     */
    public DrmInitData2(Parcel parcel2) {
        this.schemaType = parcel2.readString();
        SchemeData[] schemeDataArr = (SchemeData[]) Util.castNonNull((SchemeData[]) parcel2.createTypedArray(SchemeData.CREATOR));
        this.schemaData = schemeDataArr;
        this.dataCount = schemeDataArr.length;
    }

    public DrmInitData2(SchemeData... schemeDataArr) {
        this(null, schemeDataArr);
    }

    public DrmInitData2(@Nullable String str, SchemeData... schemeDataArr) {
        this(str, true, schemeDataArr);
    }

    /**
     * Only the first offset entries are scanned. For example, if the first input holds A and the
     * second holds B twice with data, merge keeps both B entries, because they are checked against
     * the first input's part alone.
     */
    public static boolean containsUuid(ArrayList<SchemeData> schemeDatas, int offset, UUID uuid) {
        for (int i = 0; i < offset; i++) {
            if (schemeDatas.get(i).uuid.equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static DrmInitData2 merge(@Nullable DrmInitData2 drmInitData1, @Nullable DrmInitData2 drmInitData2) {
        String str;
        ArrayList arrayList = new ArrayList();
        if (drmInitData1 != null) {
            String str2 = drmInitData1.schemaType;
            for (SchemeData mine : drmInitData1.schemaData) {
                if (mine.hasData()) {
                    arrayList.add(mine);
                }
            }
            str = str2;
        } else {
            str = null;
        }
        if (drmInitData2 != null) {
            if (str == null) {
                str = drmInitData2.schemaType;
            }
            int size = arrayList.size();
            for (SchemeData schemeData : drmInitData2.schemaData) {
                if (schemeData.hasData() && !containsUuid(arrayList, size, schemeData.uuid)) {
                    arrayList.add(schemeData);
                }
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new DrmInitData2(str, (List<SchemeData>) arrayList);
    }

    @Override // java.util.Comparator
    public int compare(SchemeData o1, SchemeData o2) {
        return compareSchemeData(o1, o2);
    }

    public int compareSchemeData(SchemeData schemeData1, SchemeData schemeData2) {
        UUID uuid = C.UUID_NIL;
        // When both UUIDs are UUID_NIL the result is 0, and when only the first is UUID_NIL it is
        // 1. In every other case UUID.compareTo decides.
        return uuid.equals(schemeData1.uuid) ? uuid.equals(schemeData2.uuid) ? 0 : 1 : schemeData1.uuid.compareTo(schemeData2.uuid);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Valid indexes run from 0 to dataCount - 1; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public SchemeData get(int i) {
        return this.schemaData[i];
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class and compares the arrays in order, so two instances holding
        // the same entries in different orders are not equal.
        if (obj != null && DrmInitData2.class == obj.getClass()) {
            DrmInitData2 drmInitData2 = (DrmInitData2) obj;
            return Util.areEqual(this.schemaType, drmInitData2.schemaType) && Arrays.equals(this.schemaData, drmInitData2.schemaData);
        }
        return false;
    }

    public int hashCode() {
        if (this.cachedHashCode == 0) {
            String str = this.schemaType;
            // The schemaType hash (0 when null) is multiplied by 31, then the order-sensitive hash
            // of the array is added.
            this.cachedHashCode = (str == null ? 0 : str.hashCode()) * 31;
            this.cachedHashCode += Arrays.hashCode(this.schemaData);
        }
        return this.cachedHashCode;
    }

    public DrmInitData2 withSchemaType(@Nullable String str) {
        // Returns this when the type is unchanged. Otherwise the new instance shares the same
        // array without cloning and sorts it in place again.
        return Util.areEqual(this.schemaType, str) ? this : new DrmInitData2(str, false, this.schemaData);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel2, int flags) {
        // The Parcel constructor reads the type first, then the typed array, matching this order.
        parcel2.writeString(this.schemaType);
        parcel2.writeTypedArray(this.schemaData, 0);
    }
}
