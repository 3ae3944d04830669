/*
 * Represents an ID3 "CHAP" frame: a chapter id, start and end times, start and end offsets, and an
 * array of nested ID3 frames. It can be built directly or rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order, because the reader
 * relies on position alone. equals compares every field, including the sub-frames element by
 * element.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import androidx.media3.common.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends Id3Frame {
   /**
    * Both methods delegate to the Parcel constructor and the array constructor, so the parcel
    * layout is defined in one place.
    */
   public static final Parcelable.Creator<ChapterFrame> CREATOR = new Parcelable.Creator<ChapterFrame>() {
      public ChapterFrame createFromParcel(Parcel in) {
         return new ChapterFrame(in);
      }

      public ChapterFrame[] newArray(int size) {
         return new ChapterFrame[size];
      }
   };
   public final String chapterId;
   public final int startTime;
   public final int endTime;
   public final long startOffset;
   public final long endOffset;
   public final Id3Frame[] subFrames;

   public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, Id3Frame[] subFrames) {
      super("CHAP");
      this.chapterId = chapterId;
      this.startTime = startTime;
      this.endTime = endTime;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.subFrames = subFrames;
   }

   /**
    * Reads the id, two ints, two longs, a count and then that many frames, in exactly the order
    * writeToParcel writes them; changing one side without the other misreads every later field.
    */
   public ChapterFrame(Parcel in) {
      super("CHAP");
      // The id is assumed to be present in the parcel; castNonNull only narrows the type.
      this.chapterId = (String) Util.castNonNull(in.readString());
      this.startTime = in.readInt();
      this.endTime = in.readInt();
      this.startOffset = in.readLong();
      this.endOffset = in.readLong();
      int subFrameCount = in.readInt();
      this.subFrames = new Id3Frame[subFrameCount];

      for (int i = 0; i < subFrameCount; ++i) {
         // Id3Frame's class loader is passed so the concrete frame subclasses written by
         // writeParcelable can be resolved.
         this.subFrames[i] = (Id3Frame) in.readParcelable(Id3Frame.class.getClassLoader());
      }

   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null && this.getClass() == obj.getClass()) {
         ChapterFrame other = (ChapterFrame) obj;
         // Arrays.equals compares the sub-frames pairwise with each frame's own equals, so two
         // chapters with equal but distinct frame objects are still equal.
         return this.startTime == other.startTime && this.endTime == other.endTime && this.startOffset == other.startOffset && this.endOffset == other.endOffset && Util.areEqual(this.chapterId, other.chapterId) && Arrays.equals(this.subFrames, other.subFrames);
      }
      return false;
   }

   public int hashCode() {
      int result = 17;
      result = 31 * result + this.startTime;
      result = 31 * result + this.endTime;
      // The cast keeps only the low 32 bits of each offset; for example an offset of 0x100000005
      // contributes 5.
      result = 31 * result + (int) this.startOffset;
      result = 31 * result + (int) this.endOffset;
      String id = this.chapterId;
      int idHash = id != null ? id.hashCode() : 0;
      // Sub-frames are left out of the hash, which still agrees with equals because equal frames
      // always share every hashed field.
      return 31 * result + idHash;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.chapterId);
      dest.writeInt(this.startTime);
      dest.writeInt(this.endTime);
      dest.writeLong(this.startOffset);
      dest.writeLong(this.endOffset);
      // The count is written before the frames so the reader can size its array before reading
      // them.
      dest.writeInt(this.subFrames.length);

      for (Id3Frame subFrame : this.subFrames) {
         dest.writeParcelable(subFrame, 0);
      }

   }
}
