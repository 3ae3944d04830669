/*
 * Declares the callbacks that a media3 analytics consumer receives, each with an EventTime
 * describing the event's timing and position. EventTime is an immutable value type compared on all
 * ten of its fields, and Events pairs a FlagSet of event flags with the EventTime kept for each
 * flag. Most callbacks are default no-ops, so an implementer overrides only what it needs.
 * onPositionDiscontinuity, onPlaybackParametersChanged, onLoadError, onAudioInputFormatChanged,
 * onTracksChanged, onDroppedFrames, onDownstreamFormatChanged and onEvents are abstract and must
 * be implemented.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import android.util.SparseArray;

import com.google.common.base.Objects;

import androidx.media3.common.Player;

import java.io.IOException;
import java.util.List;

public interface AnalyticsListener {
    /**
     * Immutable, since every field is final and set once in the constructor. The fields form two
     * parallel groups of the same types: timeline, windowIndex, mediaPeriodId and eventPositionMs,
     * then currentTimeline, currentWindowIndex, currentMediaPeriodId and currentPositionMs.
     * realtimeMs and contentPositionMs complete the set. The object fields are compared with
     * null-safe equality, so they may be null.
     */
    final class EventTime {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long contentPositionMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long contentPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.contentPositionMs = contentPositionMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The exact-class check rejects null and every other type before the cast.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime other = (EventTime) obj;
            // The six primitive fields are compared first with ==, then the four object fields
            // with Guava's null-safe Objects.equal, so two null mediaPeriodIds count as equal.
            if (this.realtimeMs == other.realtimeMs && this.windowIndex == other.windowIndex && this.eventPositionMs == other.eventPositionMs && this.currentWindowIndex == other.currentWindowIndex && this.currentPositionMs == other.currentPositionMs && this.contentPositionMs == other.contentPositionMs && Objects.equal(this.timeline, other.timeline) && Objects.equal(this.mediaPeriodId, other.mediaPeriodId) && Objects.equal(this.currentTimeline, other.currentTimeline) && Objects.equal(this.currentMediaPeriodId, other.currentMediaPeriodId)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // EventTimes always hash alike.
            return Objects.hashCode(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.contentPositionMs));
        }
    }

    /**
     * A set of event flags reported together, with one EventTime kept per flag. size, getCommand
     * and contains read only the FlagSet, while getEventTime reads only the array.
     */
    public static final class Events {
        public final FlagSet commands;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Copies only the entries whose keys are flags in commands, in the FlagSet's index order.
         * For example, commands {3, 7} with eventTimesById holding keys 3, 7 and 9 keeps 3 and 7
         * and drops 9. If key 7 were absent, checkNotNull would throw and no Events would be
         * built.
         */
        public Events(FlagSet commands, SparseArray<EventTime> eventTimesById) {
            this.commands = commands;
            // Capacity equals the flag count, since at most one entry is stored per flag.
            SparseArray<EventTime> selected = new SparseArray<>(commands.size());
            for (int i = 0; i < commands.size(); i++) {
                int command = commands.get(i);
                selected.append(command, (EventTime) Assertions.checkNotNull(eventTimesById.get(command)));
            }
            this.eventTimes = selected;
        }

        /**
         * i is a flag value here, not an index.
         */
        public boolean contains(int i) {
            return this.commands.contains(i);
        }

        /**
         * i is a position from 0 to size() - 1, and the result is the flag stored there, which can
         * then be passed to getEventTime.
         */
        public int getCommand(int i) {
            return this.commands.get(i);
        }

        /**
         * i is a flag value. Asking for a flag not in this set throws from checkNotNull instead of
         * returning null.
         */
        public EventTime getEventTime(int i) {
            return (EventTime) Assertions.checkNotNull(this.eventTimes.get(i));
        }

        public int size() {
            return this.commands.size();
        }
    }

    /**
     * Empty default body, like most callbacks here, so nothing happens unless an implementer
     * overrides it.
     */
    default void onPlayerDataChanged(EventTime eventTime, MediaMetadata data) {
    }

    default void onPlaybackStarted(EventTime eventTime) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime) {
    }

    default void onLoadingChanged(EventTime eventTime, boolean z) {
    }

    /**
     * Abstract, unlike the default callbacks, so every implementer must supply a body.
     */
    void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackInfo);

    default void onRepeatModeChanged(EventTime eventTime, int i) {
    }

    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onVideoDecoderInitialized(EventTime eventTime, DecoderCounters decoderInfo) {
    }

    default void onVideoInputFormatChanged(EventTime eventTime, Format formatInfo) {
    }

    default void onPlayerError(EventTime eventTime, Exception exc) {
    }

    default void onCues(EventTime eventTime, List list) {
    }

    void onLoadError(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData, IOException iOException, boolean z);

    default void onIsPlayingChanged(EventTime eventTime, boolean z) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onRenderedFirstFrame(EventTime eventTime, long j) {
    }

    default void onVideoSizeChanged(EventTime eventTime, Metadata metadata2) {
    }

    default void onTimeUpdate(EventTime eventTime, long j) {
    }

    default void onDroppedVideoFrames(EventTime eventTime, long j, int i) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData loadData) {
    }

    default void onAudioDisabled(EventTime eventTime, DecoderCounters audioInfo) {
    }

    default void onDrmSessionAcquired(EventTime eventTime, DrmSession session) {
    }

    default void onPixelRatioChanged(EventTime eventTime, int i, int i2, int i3, float f) {
    }

    default void onLoadStarted(EventTime eventTime, Format audioFormat, DecoderReuseEvaluation evaluation) {
    }

    default void onVideoFrameRendered(EventTime eventTime, Object obj, long j) {
    }

    void onAudioInputFormatChanged(EventTime eventTime, Format formatInfo);

    default void onDeviceVolumeChanged(EventTime eventTime, PlaybackState playbackState) {
    }

    default void onAudioSessionIdChanged(EventTime eventTime, PlaybackParameters playbackInfo) {
    }

    default void onMediaItemTransition(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    default void onShuffleModeChanged(EventTime eventTime, boolean z) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, String str, long j) {
    }

    default void onAudioSinkError(EventTime eventTime, Exception exc) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    }

    default void onAudioDecoderReleased(EventTime eventTime, String str) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    default void onPlaybackSuppressed(EventTime eventTime) {
    }

    default void onVideoDecoderInitializationCompleted(EventTime eventTime, String str, long j, long j2) {
    }

    default void onSurfaceChanged(EventTime eventTime, int i, int i2) {
    }

    default void onAudioSessionIdAssigned(EventTime eventTime, int i) {
    }

    default void onVideoCodecError(EventTime eventTime, Exception exc) {
    }

    void onTracksChanged(EventTime eventTime, Tracks tracksInfo);

    default void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata playlistMetadata) {
    }

    default void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, int i) {
    }

    default void onAudioInputFormat(EventTime eventTime, DecoderCounters decoderInfo) {
    }

    default void onSkipSilenceChanged(EventTime eventTime, boolean z) {
    }

    default void onVideoDecoderReleased(EventTime eventTime, String str) {
    }

    default void onDrmKeysRemoved(EventTime eventTime) {
    }

    default void onDrmKeysRestored(EventTime eventTime, DrmSession session) {
    }

    default void onSeekForward(EventTime eventTime, long j) {
    }

    default void onSeekBackward(EventTime eventTime, long j) {
    }

    default void onVideoEnabled(EventTime eventTime, int i) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    default void onDrmSessionReleased(EventTime eventTime) {
    }

    default void onVolumeChanged(EventTime eventTime, float f) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }

    default void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {
    }

    default void onMediaItemChanged(EventTime eventTime, MediaItem mediaItem, int i) {
    }

    void onDroppedFrames(EventTime eventTime, int i, long j, long j2);

    default void onPlaybackSpeedChanged(EventTime eventTime, int i) {
    }

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData loadData);

    default void onVideoInputFormat(EventTime eventTime, Format formatInfo) {
    }

    default void onMediaLoadStarted(EventTime eventTime, Format audioFormat, DecoderReuseEvaluation evaluation) {
    }

    default void onPlayWhenReadyChangedWithReason(EventTime eventTime, boolean z, int i) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i, boolean z) {
    }

    /**
     * Receives the player with the whole batch of flags. To reach per-event timing, loop
     * getCommand over 0 to size() - 1 and pass each flag to getEventTime.
     */
    void onEvents(Player player, Events events);

    default void onSeekCompleted(EventTime eventTime, int i, long j) {
    }

    default void onAudioDecoderInitializationCompleted(EventTime eventTime, String str, long j) {
    }

    default void onPlayingChanged(EventTime eventTime, boolean z) {
    }

    default void onVideoFrameInput(EventTime eventTime, Format formatInfo) {
    }

    default void onPlayWhenReadyChangedSource(EventTime eventTime, boolean z, int i) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, int i) {
    }

    default void onTrackSelected(EventTime eventTime, Tracks trackGroupArrayResult) {
    }

    default void onVolumeSet(EventTime eventTime, int i) {
    }

    default void onDrmSessionError(EventTime eventTime, Exception exc) {
    }
}
