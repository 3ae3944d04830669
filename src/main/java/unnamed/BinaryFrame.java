/*
 * Holds an ID3 frame as an id plus raw bytes and lets it travel through a Parcel. The Parcel
 * constructor reads the id string and then the byte array, the same order writeToParcel writes
 * them, so the two methods must change together. Equality and hashing use the id and the array
 * contents rather than array identity.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import androidx.media3.common.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinaryFrame extends Id3Frame {

  public static final Parcelable.Creator<BinaryFrame> CREATOR =
      new Parcelable.Creator<BinaryFrame>() {

        @Override
        public BinaryFrame createFromParcel(Parcel in) {
          return new BinaryFrame(in);
        }

        @Override
        public BinaryFrame[] newArray(int size) {
          return new BinaryFrame[size];
        }
      };

  public final byte[] data;

  public BinaryFrame(String id, byte[] data) {
    super(id);
    this.data = data;
  }

  public BinaryFrame(Parcel in) {
    super((String) Util.castNonNull(in.readString()));
    data = (byte[]) Util.castNonNull(in.createByteArray());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BinaryFrame other = (BinaryFrame) obj;
    return id.equals(other.id) && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    // Combines the same two inputs that equals compares, so frames that are equal always produce
    // the same hash.
    int result = 17;
    result = 31 * result + id.hashCode();
    result = 31 * result + Arrays.hashCode(data);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeByteArray(data);
  }

}
