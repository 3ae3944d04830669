/*
 * Locates the still photo and the embedded MP4 video inside a motion photo file. It walks a
 * segment list backwards from the total file length, subtracting each segment's size to find where
 * that segment starts. The result is a MotionPhotoMetadata with both ranges and durationUs, or
 * null when no ranges can be found.
 */
package unnamed;

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

public final class MediaSeekCalculator {
    public final long durationUs;
    public final List<Segment> segments;

    public MediaSeekCalculator(long durationUs, List segments) {
        this.durationUs = durationUs;
        this.segments = segments;
    }

    public MotionPhotoMetadata findMp4Range(long length) {
        long unset = -1;
        // At least two segments are required, the photo plus at least one more; otherwise the
        // method returns null.
        if (this.segments.size() < 2) {
            return null;
        }
        long itemStart = length;
        long photoEnd = -1;
        long photoStart = -1;
        long mp4Start = -1;
        long mp4Length = -1;
        boolean containsMp4 = false;
        // Walk the segments from the last one back to the first
        for (int i = this.segments.size() - 1; i >= 0; i--) {
            Segment segment = this.segments.get(i);
            containsMp4 = "video/mp4".equals(segment.mimeType) | containsMp4;
            // Only the first segment has its duration subtracted from its end; its start is forced
            // to 0. Example: for length 1000, the MP4 last with size 300, and the first segment's
            // duration 0: the MP4 spans 700 to 1000, and the photo spans 0 to 700. The result is
            // (0, 700, durationUs, 700, 300).
            long itemEnd = i == 0 ? itemStart - segment.duration : itemStart;
            long newStart = i == 0 ? 0 : itemStart - segment.size;
            // The MP4 flag stays set until a segment with a non-empty range is reached, so a
            // zero-size MP4 segment passes the flag to the segment before it.
            if (containsMp4 && newStart != itemEnd) {
                mp4Start = newStart;
                mp4Length = itemEnd - newStart;
                containsMp4 = false;
            }
            if (i == 0) {
                photoStart = newStart;
                photoEnd = itemEnd;
            }
            itemStart = newStart;
        }
        // The result is null if any of the four offsets was never set, for example when no segment
        // is video/mp4.
        return (mp4Length == unset || mp4Start == unset || photoStart == unset || photoEnd == unset) ? null : new MotionPhotoMetadata(photoStart, photoEnd, this.durationUs, mp4Start, mp4Length);
    }

    /**
     * Describes one part of the file: its MIME type, URL, byte size, and duration. Of these, only
     * size, MIME type, and the first segment's duration affect the offsets.
     */
    public static final class Segment {
        public final long duration;
        public final String mimeType;
        public final long size;
        public final String url;

        public Segment(String mimeType, String url, long size, long duration) {
            this.mimeType = mimeType;
            this.url = url;
            this.size = size;
            this.duration = duration;
        }
    }
}
