package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

/** Keeps playback sessions (one per window or ad) from the player's events and tells a listener of their changes. */
public interface SessionManager2 {
    void setListener(SessionListener listener);

    String getActiveSessionId();

    String getSessionId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId);

    void handleTimelineUpdated(AnalyticsListener.EventTime eventTime);

    void handlePositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason);

    void finishAllSessions(AnalyticsListener.EventTime eventTime);

    void handleEvent(AnalyticsListener.EventTime eventTime);

    /** Hears sessions being created, becoming active, passing from content to an ad, and finishing. */
    interface SessionListener {
        void onSessionCreated(AnalyticsListener.EventTime eventTime, String sessionId);

        void onSessionActive(AnalyticsListener.EventTime eventTime, String sessionId);

        void onSessionTransition(AnalyticsListener.EventTime eventTime, String contentSessionId, String adSessionId);

        void onSessionFinished(AnalyticsListener.EventTime eventTime, String sessionId, boolean automaticTransitionToNextPlayback);
    }
}
