package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/** Holds the per-track formats and track groups together with selection info and extra data. */
public final class TrackGroupHolder {

  public final int length;
  public final IntBoolPair[] formats;
  public final ExoTrackSelection[] trackGroups;
  public final Tracks trackSelectionInfo;
  public final Object extra;

  /**
   * Constructs an instance.
   *
   * @param formats The format of each track or {@code null} if no such format exists.
   * @param trackGroups The track groups.
   * @param trackSelectionInfo The track selection info.
   * @param extra Associated extra data.
   */
  public TrackGroupHolder(
      IntBoolPair[] formats,
      ExoTrackSelection[] trackGroups,
      Tracks trackSelectionInfo,
      Object extra) {
    Assertions.checkArgument(formats.length == trackGroups.length);
    this.formats = formats;
    this.trackGroups = trackGroups.clone();
    this.trackSelectionInfo = trackSelectionInfo;
    this.extra = extra;
    this.length = formats.length;
  }

  /**
   * Returns if the provided formats and the formats being compared are the same.
   *
   * @param previousState The previous state of formats.
   * @return Whether the formats are the same.
   */
  public boolean sameAs(TrackGroupHolder previousState) {
    if (previousState == null || previousState.trackGroups.length != trackGroups.length) {
      return false;
    }
    for (int i = 0; i < trackGroups.length; i++) {
      if (!isSameFormatAt(previousState, i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns whether the format and track group at the given index equal those of {@code other}.
   *
   * @param other The format information to be compared.
   * @param trackIndex The index of the track to compare.
   * @return Whether the format is the same.
   */
  public boolean isSameFormatAt(TrackGroupHolder other, int trackIndex) {
    if (other == null) {
      return false;
    }
    return Util.areEqual(formats[trackIndex], other.formats[trackIndex])
        && Util.areEqual(trackGroups[trackIndex], other.trackGroups[trackIndex]);
  }

  /** Returns whether there is a format for the corresponding track. */
  public boolean hasFormat(int trackIndex) {
    return formats[trackIndex] != null;
  }
}
