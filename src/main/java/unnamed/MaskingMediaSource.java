/*
 * Wraps a child MediaSource so the player sees a stable timeline both before and after the child's
 * real timeline arrives. Until then, a placeholder timeline with one window and one period stands
 * in. Once the child reports a timeline, MaskingTimeline renames the first window's uid to the
 * single-window uid and the starting period's uid to a shared placeholder uid, so ids handed out
 * earlier stay valid. A period requested before preparation waits as currentMediaPeriod;
 * onChildSourceInfoRefreshed then computes its start position and creates the real child period
 * under the unmasked uid. maskUid and unmaskUid translate period uids in each direction, using the
 * period uid stored in the current timeline.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import android.util.Pair;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;

import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

/**
 * A {@link MediaSource} that masks the underlying timeline's first window uid and hides its period
 * uids.
 */
public final class MaskingMediaSource extends WrappingMediaSource {

  /**
   * windowUid and periodUid hold the real uids being hidden. Either may be null, in which case
   * nothing is renamed for that kind.
   */
  public static final class MaskingTimeline extends ForwardingTimeline {

    /**
     * A single shared object, so the placeholder uid equals only itself.
     */
    public static final Object PLACEHOLDER_UID = new Object();

    public final Object windowUid;
    public final Object periodUid;

    public MaskingTimeline(Timeline timeline, Object windowUid, Object periodUid) {
      super(timeline);
      this.windowUid = windowUid;
      this.periodUid = periodUid;
    }

    public static Object periodUidOf(MaskingTimeline maskingTimeline) {
      return maskingTimeline.periodUid;
    }

    /**
     * Returns an instance with a placeholder timeline using the provided {@link MediaItem}. This
     * timeline can be updated with a real timeline to reflect the provided media item.
     *
     * @param mediaItem The {@link MediaItem} for the placeholder timeline.
     * @return An instance with a placeholder timeline using the provided {@link MediaItem}.
     */
    public static MaskingTimeline createPlaceholder(MediaItem mediaItem) {
      return new MaskingTimeline(
          new PlaceholderTimeline(mediaItem),
          Window.SINGLE_WINDOW_UID,
          PLACEHOLDER_UID);
    }

    /** Returns an instance wrapping {@code timeline} with the given window and period uids. */
    public static MaskingTimeline create(Timeline timeline,
            Object windowUid,
            Object periodUid) {
      return new MaskingTimeline(timeline, windowUid, periodUid);
    }

    @Override
    public int getIndexOfPeriod(Object digest) {
      Object uid =
          PLACEHOLDER_UID.equals(digest) && periodUid != null ? periodUid : digest;
      return delegate.getIndexOfPeriod(uid);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      delegate.getPeriod(periodIndex, period, setIds);
      // The uid is replaced only when ids were requested, so a call with setIds false returns the
      // delegate's period unchanged.
      if (Util.areEqual(period.uid, periodUid) && setIds) {
        period.uid = PLACEHOLDER_UID;
      }
      return period;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object uid = delegate.getUidOfPeriod(periodIndex);
      return Util.areEqual(uid, periodUid) ? PLACEHOLDER_UID : uid;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
      // Only the window whose uid matches windowUid is renamed. When windowUid is null, as with a
      // timeline supplied at construction, non-null window uids are left as they are.
      if (Util.areEqual(window.uid, windowUid)) {
        window.uid = Window.SINGLE_WINDOW_UID;
      }
      return window;
    }

    /**
     * Keeps the same hidden uids over a new delegate; this is how later child timelines stay
     * masked with the uids chosen from the first real timeline.
     */
    public MaskingTimeline withTimeline(Timeline timeline) {
      return new MaskingTimeline(timeline, windowUid, periodUid);
    }
  }

  /**
   * Dummy placeholder timeline with one dynamic window with a period of indefinite duration.
   */
  public static final class PlaceholderTimeline extends Timeline {

    public final MediaItem mediaItem;

    public PlaceholderTimeline(MediaItem mediaItem) {
      this.mediaItem = mediaItem;
    }

    @Override
    public int getWindowCount() {
      return 1;
    }

    @Override
    public Window getWindow(
        int windowIndex, Window window, long defaultPositionProjectionUs) {
      // The window is dynamic, not seekable and flagged as a placeholder. Its times, including the
      // duration, use the same value that updateMediaPeriodPosition treats as an unknown duration.
      window.set(
          Window.SINGLE_WINDOW_UID,
          mediaItem,
          /* manifest= */ null,
          /* presentationStartTimeMs= */ -9223372036854775807L,
          -9223372036854775807L,
          /* elapsedRealtimeEpochOffsetMs= */ -9223372036854775807L,
          /* isSeekable= */ false,
          /* isDynamic= */ true,
          /* liveConfiguration= */ null,
          /* defaultPositionUs= */ 0,
          /* durationUs= */ -9223372036854775807L,
          /* firstPeriodIndex= */ 0,
          /* lastPeriodIndex= */ 0,
          /* positionInFirstPeriodUs= */ 0);
      window.isPlaceholder = true;
      return window;
    }

    @Override
    public int getPeriodCount() {
      return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      // With setIds the period gets id 0 and the placeholder uid, matching getIndexOfPeriod and
      // getUidOfPeriod below, so a uid read here maps back to index 0.
      period.set(
          /* id= */ setIds ? 0 : null,
          /* uid= */ setIds ? MaskingTimeline.PLACEHOLDER_UID : null,
          /* windowIndex= */ 0,
          /* durationUs= */ -9223372036854775807L,
          /* positionInWindowUs= */ 0,
          AdPlaybackState.NONE,
          /* isPlaceholder= */ true);
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object digest) {
      // Compares by identity: only the shared placeholder object gives index 0, and any other uid
      // gives -1.
      return digest == MaskingTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return MaskingTimeline.PLACEHOLDER_UID;
    }
  }

  /**
   * True only when lazy preparation is requested and the child is single-window. In that case the
   * child is not prepared in prepareSourceInternal but on the first createPeriod.
   */
  public final boolean isSingleWindow;
  public final Window window;
  public final Period period;

  /**
   * The period created before the child timeline was known. Its position is fixed up when the
   * timeline arrives, and it is cleared when released.
   */
  public MaskingMediaPeriod currentMediaPeriod;
  public MaskingTimeline timeline;
  /**
   * Set once a child timeline has arrived since the last prepare, and reset on release.
   */
  public boolean hasTimeline;
  /**
   * Unlike hasTimeline, this is not reset on release, so timelines after a re-prepare reuse the
   * hidden uids already chosen.
   */
  public boolean timelineInitialized;
  /**
   * Keeps the child from being prepared twice.
   */
  public boolean preparePending;

  /** Creates a new masking media source. */
  public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
    super(mediaSource);
    this.isSingleWindow = useLazyPreparation && mediaSource.isSingleWindow();
    window = new Window();
    period = new Period();
    // With an initial timeline both hidden uids are null and the timeline counts as initialized,
    // so no uid is ever switched to a placeholder later.
    Timeline initialTimeline = mediaSource.getInitialTimeline();
    if (initialTimeline != null) {
      timeline =
          MaskingTimeline.create(initialTimeline, null, null);
      timelineInitialized = true;
    } else {
      timeline = MaskingTimeline.createPlaceholder(mediaSource.getMediaItem());
    }
  }

  public Timeline getTimeline() {
    return timeline;
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  /**
   * Once the timeline is known, the child period is created at once under the real uid. Before
   * that, the period waits as currentMediaPeriod, and the child is prepared on demand if lazy
   * preparation skipped it.
   */
  @Override
  public MaskingMediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
    mediaPeriod.setMediaSource(mediaSource);
    if (hasTimeline) {
      MediaPeriodId idInSource = id.copyWithPeriodUid(unmaskUid(id.periodUid));
      mediaPeriod.createPeriod(idInSource);
    } else {
      currentMediaPeriod = mediaPeriod;
      if (!preparePending) {
        preparePending = true;
        prepareChildSource();
      }
    }
    return mediaPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    MaskingMediaPeriod maskingPeriod = (MaskingMediaPeriod) mediaPeriod;
    maskingPeriod.releasePeriod();
    if (mediaPeriod == currentMediaPeriod) {
      currentMediaPeriod = null;
    }
  }

  @Override
  public void updateMediaItem(MediaItem mediaItem) {
    // Once initialized, the current delegate is rewrapped with the new media item and the hidden
    // uids are kept; before that, a fresh placeholder for the item replaces the old one.
    if (timelineInitialized) {
      // Replace the timeline (in case of placeholder) to correctly reflect the new media item.
      timeline = timeline.withTimeline(new MediaItemTimeline(timeline.delegate, mediaItem));
    } else {
      timeline = MaskingTimeline.createPlaceholder(mediaItem);
    }
    mediaSource.updateMediaItem(mediaItem);
  }

  @Override
  public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(MediaPeriodId id) {
    // Child period ids are reported to the player with the real period uid replaced by the
    // placeholder.
    return id.copyWithPeriodUid(maskUid(id.periodUid));
  }

  @Override
  public void prepareSourceInternal() {
    // With lazy preparation the child is prepared later, from createPeriod.
    if (!isSingleWindow) {
      preparePending = true;
      prepareChildSource();
    }
  }

  @Override
  public void onChildSourceInfoRefreshed(Timeline timeline) {
    MediaPeriodId idForMaskingPeriodPreparation = null;
    if (hasTimeline) {
      // Refresh the masking timeline and re-apply the pending period position.
      this.timeline = this.timeline.withTimeline(timeline);
      if (currentMediaPeriod != null) {
        updateMediaPeriodPosition(currentMediaPeriod.getPreparePositionOverrideUs());
      }
    } else if (timeline.isEmpty()) {
      this.timeline =
          timelineInitialized
              ? this.timeline.withTimeline(timeline)
              : MaskingTimeline.create(
                  timeline, Window.SINGLE_WINDOW_UID, MaskingTimeline.PLACEHOLDER_UID);
    } else {
      // Determine first period and the start position.
      timeline.getWindow(/* windowIndex= */ 0, window);
      long defaultPositionUs = window.getDefaultPositionUs();
      Object defaultFirstPeriodUid = window.uid;
      long startPositionWindowUs = defaultPositionUs;
      // A waiting period's requested position is turned into a window position through the old
      // timeline, so a position chosen on the placeholder carries over.
      if (currentMediaPeriod != null) {
        long periodPositionUs =
            currentMediaPeriod.getPreparePositionUs();
        this.timeline.getPeriodByUid(currentMediaPeriod.id.periodUid, this.period);
        startPositionWindowUs = period.getPositionInWindowUs() + periodPositionUs;
        if (startPositionWindowUs
            == this.timeline.getWindow(/* windowIndex= */ 0, window).getDefaultPositionUs()) {
          // The period was at the old default position, so use the new default position.
          startPositionWindowUs = defaultPositionUs;
        }
      }
      // Maps the window position to the period that holds it and the offset within that period.
      // For example, 5000000 us in a one-period window that starts at the period's start gives
      // that period's uid and 5000000.
      Pair<Object, Long> periodPositionUs =
          timeline.getPeriodPositionUs(
              window, this.period, /* windowIndex= */ 0, startPositionWindowUs);
      Object periodUid = periodPositionUs.first;
      long startPositionUs = periodPositionUs.second;
      // Only the first real timeline fixes the hidden uids; later ones reuse them.
      this.timeline =
          timelineInitialized
              ? this.timeline.withTimeline(timeline)
              : MaskingTimeline.create(timeline, defaultFirstPeriodUid, periodUid);
      MaskingMediaPeriod currentPeriod = currentMediaPeriod;
      // The pending child period is created only when its uid is found in the new timeline,
      // because updateMediaPeriodPosition returns false otherwise.
      if (currentPeriod != null && updateMediaPeriodPosition(startPositionUs)) {
        // The masking period can now be created with the unmasked period uid.
        MediaPeriodId currentPeriodId = currentPeriod.id;
        idForMaskingPeriodPreparation = currentPeriodId.copyWithPeriodUid(unmaskUid(currentPeriodId.periodUid));
      }
    }
    timelineInitialized = true;
    hasTimeline = true;
    refreshSourceInfo(this.timeline);
    if (idForMaskingPeriodPreparation != null) {
      MaskingMediaPeriod currentMaskingMediaPeriod = Assertions.checkNotNull(currentMediaPeriod);
      currentMaskingMediaPeriod.createPeriod(idForMaskingPeriodPreparation);
    }
  }

  @Override
  public void releaseSourceInternal() {
    hasTimeline = false;
    preparePending = false;
    super.releaseSourceInternal();
  }

  /**
   * Only a uid equal to the timeline's hidden period uid is replaced; when there is no hidden uid,
   * every uid passes through.
   */
  public final Object maskUid(Object uid) {
    return MaskingTimeline.periodUidOf(timeline) != null && MaskingTimeline.periodUidOf(timeline).equals(uid)
        ? MaskingTimeline.PLACEHOLDER_UID
        : uid;
  }

  /**
   * maskedUid must be non-null, since equals is called on it.
   */
  public final Object unmaskUid(Object maskedUid) {
    return MaskingTimeline.periodUidOf(timeline) != null && maskedUid.equals(MaskingTimeline.PLACEHOLDER_UID)
        ? MaskingTimeline.periodUidOf(timeline)
        : maskedUid;
  }

  /**
   * Reads currentMediaPeriod without a null check, so callers check it first. Returns false when
   * the period uid is not in the timeline. Example: with a duration of 10000000 us, a position of
   * 12000000 becomes 9999999.
   */
  public final boolean updateMediaPeriodPosition(long positionUs) {
    MaskingMediaPeriod mediaPeriod = currentMediaPeriod;
    int periodIndex = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
    if (periodIndex == -1) {
      return false;
    }
    long periodDurationUs = timeline.getPeriod(periodIndex, period).durationUs;
    // Positions at or beyond a known duration are clamped to just before its end.
    if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
      positionUs = Math.max(0, periodDurationUs - 1);
    }
    mediaPeriod.overridePreparePositionUs(positionUs);
    return true;
  }
}
