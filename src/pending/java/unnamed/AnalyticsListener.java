package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.Metadata;

import android.util.SparseArray;

import androidx.media3.common.Player;

import java.io.IOException;
import java.util.List;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;
        public final androidx.media3.common.e timeline;
        public final int windowIndex;
        public final MediaSourceInfo.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final androidx.media3.common.e currentTimeline;
        public final int currentWindowIndex;
        public final MediaSourceInfo.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long contentPositionMs;

        public EventTime(long realtimeMs, androidx.media3.common.e timeline, int windowIndex, MediaSourceInfo.MediaPeriodId mediaPeriodId, long eventPositionMs, androidx.media3.common.e currentTimeline, int currentWindowIndex, MediaSourceInfo.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long contentPositionMs) {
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
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime other = (EventTime) obj;
            if (this.realtimeMs == other.realtimeMs && this.windowIndex == other.windowIndex && this.eventPositionMs == other.eventPositionMs && this.currentWindowIndex == other.currentWindowIndex && this.currentPositionMs == other.currentPositionMs && this.contentPositionMs == other.contentPositionMs && ObjectUtils.equal(this.timeline, other.timeline) && ObjectUtils.equal(this.mediaPeriodId, other.mediaPeriodId) && ObjectUtils.equal(this.currentTimeline, other.currentTimeline) && ObjectUtils.equal(this.currentMediaPeriodId, other.currentMediaPeriodId)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hash(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.contentPositionMs));
        }
    }

    public static final class Events {
        public final androidx.media3.common.c commands;
        public final SparseArray<EventTime> eventTimes;

        public Events(androidx.media3.common.c commands, SparseArray<EventTime> eventTimesById) {
            this.commands = commands;
            SparseArray<EventTime> selected = new SparseArray<>(commands.c());
            for (int i = 0; i < commands.c(); i++) {
                int command = commands.b(i);
                selected.append(command, (EventTime) Assertions.checkNotNull(eventTimesById.get(command)));
            }
            this.eventTimes = selected;
        }

        public boolean contains(int i) {
            return this.commands.a(i);
        }

        public int getCommand(int i) {
            return this.commands.b(i);
        }

        public EventTime getEventTime(int i) {
            return (EventTime) Assertions.checkNotNull(this.eventTimes.get(i));
        }

        public int size() {
            return this.commands.c();
        }
    }

    default void onPlayerDataChanged(EventTime eventTime, PlayerData data) {
    }

    default void onPlaybackStarted(EventTime eventTime) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime) {
    }

    default void onLoadingChanged(EventTime eventTime, boolean z) {
    }

    void onPositionDiscontinuity(EventTime eventTime, Player.d oldPosition, Player.d newPosition, int reason);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackInfo playbackInfo);

    default void onRepeatModeChanged(EventTime eventTime, int i) {
    }

    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onVideoDecoderInitialized(EventTime eventTime, DecoderInfo decoderInfo) {
    }

    default void onVideoInputFormatChanged(EventTime eventTime, FormatInfo formatInfo) {
    }

    default void onPlayerError(EventTime eventTime, Exception exc) {
    }

    default void onCues(EventTime eventTime, List list) {
    }

    void onLoadError(EventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z);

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

    default void onUpstreamDiscarded(EventTime eventTime, LoadData loadData) {
    }

    default void onAudioDisabled(EventTime eventTime, AudioInfo audioInfo) {
    }

    default void onDrmSessionAcquired(EventTime eventTime, DrmEvents.Session session) {
    }

    default void onPixelRatioChanged(EventTime eventTime, int i, int i2, int i3, float f) {
    }

    default void onLoadStarted(EventTime eventTime, AudioFormat audioFormat, FormatEvaluation evaluation) {
    }

    default void onVideoFrameRendered(EventTime eventTime, Object obj, long j) {
    }

    void onAudioInputFormatChanged(EventTime eventTime, FormatInfo formatInfo);

    default void onDeviceVolumeChanged(EventTime eventTime, PlaybackState playbackState) {
    }

    default void onAudioSessionIdChanged(EventTime eventTime, PlaybackInfo playbackInfo) {
    }

    default void onMediaItemTransition(EventTime eventTime, LoadInfo loadInfo, LoadData loadData) {
    }

    default void onShuffleModeChanged(EventTime eventTime, boolean z) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, String str, long j) {
    }

    default void onAudioSinkError(EventTime eventTime, Exception exc) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.b commands) {
    }

    default void onAudioDecoderReleased(EventTime eventTime, String str) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadInfo loadInfo, LoadData loadData) {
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

    void onTracksChanged(EventTime eventTime, TracksInfo tracksInfo);

    default void onPlaylistMetadataChanged(EventTime eventTime, PlaylistMetadata playlistMetadata) {
    }

    default void onAudioDecoderInitialized(EventTime eventTime, String str, long j, long j2) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, int i) {
    }

    default void onAudioInputFormat(EventTime eventTime, DecoderInfo decoderInfo) {
    }

    default void onSkipSilenceChanged(EventTime eventTime, boolean z) {
    }

    default void onVideoDecoderReleased(EventTime eventTime, String str) {
    }

    default void onDrmKeysRemoved(EventTime eventTime) {
    }

    default void onDrmKeysRestored(EventTime eventTime, DrmEvents.Session session) {
    }

    default void onSeekForward(EventTime eventTime, long j) {
    }

    default void onSeekBackward(EventTime eventTime, long j) {
    }

    default void onVideoEnabled(EventTime eventTime, int i) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadInfo loadInfo, LoadData loadData) {
    }

    default void onDrmSessionReleased(EventTime eventTime) {
    }

    default void onVolumeChanged(EventTime eventTime, float f) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }

    default void onBandwidthEstimate(EventTime eventTime, int i, long j, long j2) {
    }

    default void onMediaItemChanged(EventTime eventTime, androidx.media3.common.d mediaItem, int i) {
    }

    void onDroppedFrames(EventTime eventTime, int i, long j, long j2);

    default void onPlaybackSpeedChanged(EventTime eventTime, int i) {
    }

    void onDownstreamFormatChanged(EventTime eventTime, LoadData loadData);

    default void onVideoInputFormat(EventTime eventTime, FormatInfo formatInfo) {
    }

    default void onMediaLoadStarted(EventTime eventTime, AudioFormat audioFormat, FormatEvaluation evaluation) {
    }

    default void onPlayWhenReadyChangedWithReason(EventTime eventTime, boolean z, int i) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int i, boolean z) {
    }

    void onEvents(Player player, Events events);

    default void onSeekCompleted(EventTime eventTime, int i, long j) {
    }

    default void onAudioDecoderInitializationCompleted(EventTime eventTime, String str, long j) {
    }

    default void onPlayingChanged(EventTime eventTime, boolean z) {
    }

    default void onVideoFrameInput(EventTime eventTime, FormatInfo formatInfo) {
    }

    default void onPlayWhenReadyChangedSource(EventTime eventTime, boolean z, int i) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, int i) {
    }

    default void onTrackSelected(EventTime eventTime, TrackGroupArrayResult trackGroupArrayResult) {
    }

    default void onVolumeSet(EventTime eventTime, int i) {
    }

    default void onDrmSessionError(EventTime eventTime, Exception exc) {
    }
}
