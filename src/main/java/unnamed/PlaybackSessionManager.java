/*
 * Tracks playback sessions for Media3 analytics events: one per window, and one per ad inside a
 * window. Sessions are keyed by a random id. Each EventTime arrives through handleEvent,
 * handleTimelineUpdated or handlePositionDiscontinuity. Those methods drop sessions the event
 * shows to be stale, pick or create the matching session through getOrCreateSession, and report
 * creation, activation, ad transitions and finishing to the listener. activeSessionId and
 * lastRemovedWindowEnd together give the current window sequence number, and events for earlier
 * windows are ignored. Public methods other than setListener are synchronized, and that lock
 * covers the reused timelineWindow and timelinePeriod scratch objects.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PlaybackSessionManager implements SessionManager2 {

    public static final Supplier<String> DEFAULT_ID_GENERATOR = () -> generateSessionId();

    public static final Random RANDOM = new Random();

    public final Supplier<String> idGenerator;
    public SessionManager2.SessionListener listener;
    /**
     * Sequence number of the last finished session whose number was known, or -1 before any;
     * getCurrentSequenceNumber adds 1 to it when the active session has no number.
     */
    public long lastRemovedWindowEnd;

    public final Timeline.Period timelinePeriod;

    public final Timeline.Window timelineWindow;
    public Timeline timeline;
    /**
     * Holds only SessionInfo values, each keyed by its own sessionId.
     */
    public final HashMap sessions;

    /**
     * Id of the session playing now; null before the first event and after finishSession.
     */
    public String activeSessionId;

    /**
     * A content session has a null mediaPeriodId and covers a whole window; an ad session keeps
     * the ad's period id and covers just that ad.
     */
    public final class SessionInfo {

        public final String sessionId;
        /**
         * Re-resolved on each timeline change by updateWindowIndex; -1 there means the window is
         * gone.
         */
        public int windowIndex;

        /**
         * -1 until a period id for this window has been seen, either at creation or later through
         * maybeSetWindowSequence.
         */
        public long windowSequenceNumber;

        /**
         * Set once onSessionCreated has been reported; sessions that were never created are
         * removed without an onSessionFinished call.
         */
        public boolean created;

        /**
         * Set once onSessionActive has been reported; handlePositionDiscontinuity reads it to
         * decide whether a finish was automatic.
         */
        public boolean started;

        public MediaSource.MediaPeriodId mediaPeriodId;

        public SessionInfo(String sessionId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
            // Only ad period ids are kept, so mediaPeriodId stays null for content sessions even
            // when a content period id was given.
            if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
                return;
            }
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * A null period id matches by window index alone. A content session matches non-ad periods
         * with the same sequence number. An ad session needs the same sequence number, ad group
         * and ad index.
         */
        public boolean isInSession(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            if (mediaPeriodId == null) {
                return windowIndex == this.windowIndex;
            }
            MediaSource.MediaPeriodId adPeriodId = this.mediaPeriodId;
            if (adPeriodId == null) {
                return !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == this.windowSequenceNumber;
            }
            return mediaPeriodId.windowSequenceNumber == adPeriodId.windowSequenceNumber && mediaPeriodId.adGroupIndex == adPeriodId.adGroupIndex && mediaPeriodId.adIndexInAdGroup == adPeriodId.adIndexInAdGroup;
        }

        /**
         * Decides from the event whether playback has moved past this session. Events without a
         * period compare window indices. A session without a sequence number is never outdated
         * here. A later window sequence always outdates it. Content sessions go no further. An ad
         * session is outdated by a later period in the event timeline, or within the same period
         * by a later ad, or by content whose next ad group is after this ad's group or is -1.
         */
        public boolean isOutdated(AnalyticsListener.EventTime eventTime) {
            MediaSource.MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
            if (eventPeriodId == null) {
                return this.windowIndex != eventTime.windowIndex;
            }
            long sequenceNumber = this.windowSequenceNumber;
            if (sequenceNumber == -1) {
                return false;
            }
            if (eventPeriodId.windowSequenceNumber > sequenceNumber) {
                return true;
            }
            if (this.mediaPeriodId == null) {
                return false;
            }
            int eventPeriodIndex = eventTime.timeline.getIndexOfPeriod(eventPeriodId.periodUid);
            int sessionPeriodIndex = eventTime.timeline.getIndexOfPeriod(this.mediaPeriodId.periodUid);
            MediaSource.MediaPeriodId currentPeriodId = eventTime.mediaPeriodId;
            if (currentPeriodId.windowSequenceNumber < this.mediaPeriodId.windowSequenceNumber || eventPeriodIndex < sessionPeriodIndex) {
                return false;
            }
            if (eventPeriodIndex > sessionPeriodIndex) {
                return true;
            }
            if (currentPeriodId.isAd()) {
                MediaSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
                int eventAdGroupIndex = adPeriodId.adGroupIndex;
                int eventAdIndex = adPeriodId.adIndexInAdGroup;
                MediaSource.MediaPeriodId sessionPeriodId = this.mediaPeriodId;
                int sessionAdGroupIndex = sessionPeriodId.adGroupIndex;
                if (eventAdGroupIndex > sessionAdGroupIndex) {
                    return true;
                }
                // For example, a session for ad 0 of group 1 is outdated by an event for ad 1 of
                // group 1 or for any ad in group 2, but not by ad 0 of group 1.
                return eventAdGroupIndex == sessionAdGroupIndex && eventAdIndex > sessionPeriodId.adIndexInAdGroup;
            }
            int nextAdGroupIndex = currentPeriodId.nextAdGroupIndex;
            // Content with nextAdGroupIndex -1 has no ad group ahead, so every ad in this period
            // has been passed.
            return nextAdGroupIndex == -1 || nextAdGroupIndex > this.mediaPeriodId.adGroupIndex;
        }

        /**
         * Adopts the sequence number of the first matching-window period seen, unless it belongs
         * to a window before the current sequence.
         */
        public void maybeSetWindowSequence(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            if (this.windowSequenceNumber == -1 && windowIndex == this.windowIndex && mediaPeriodId != null) {
                if (mediaPeriodId.windowSequenceNumber >= getCurrentSequenceNumber()) {
                    this.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
                }
            }
        }

        /**
         * Maps an old window index into the new timeline through that window's periods; the first
         * period still present decides. For example, if old window 2 held periods 4 and 5, period
         * 4 is gone and period 5 now sits in window 1, the result is 1. An index beyond the old
         * timeline is kept only if the new timeline is large enough; otherwise -1.
         */
        public final int resolveWindowIndex(Timeline oldTimeline, Timeline newTimeline, int windowIndex) {
            if (windowIndex >= oldTimeline.getWindowCount()) {
                return windowIndex < newTimeline.getWindowCount() ? windowIndex : -1;
            }
            oldTimeline.getWindow(windowIndex, timelineWindow);
            for (int periodIndex = timelineWindow.firstPeriodIndex; periodIndex <= timelineWindow.lastPeriodIndex; periodIndex++) {
                int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                if (newPeriodIndex != -1) {
                    return newTimeline.getPeriod(newPeriodIndex, timelinePeriod).windowIndex;
                }
            }
            return -1;
        }

        /**
         * Stores the resolved index even when it is -1, then returns false if the window or this
         * session's ad period no longer exists.
         */
        public boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
            int newWindowIndex = resolveWindowIndex(oldTimeline, newTimeline, this.windowIndex);
            this.windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            MediaSource.MediaPeriodId adPeriodId = this.mediaPeriodId;
            return adPeriodId == null || newTimeline.getIndexOfPeriod(adPeriodId.periodUid) != -1;
        }
    }

    /**
     * Twelve random bytes encode to 16 Base64 characters without padding; flag 10 is URL_SAFE plus
     * NO_WRAP, so there is no line break and no '+' or '/'.
     */
    public static String generateSessionId() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }

    public PlaybackSessionManager() {
        this(DEFAULT_ID_GENERATOR);
    }

    public PlaybackSessionManager(Supplier<String> idGenerator) {
        this.idGenerator = idGenerator;
        this.timelineWindow = new Timeline.Window();
        this.timelinePeriod = new Timeline.Period();
        this.sessions = new HashMap<>();
        this.timeline = Timeline.EMPTY;
        // Starting at -1 makes the first current sequence number 0.
        this.lastRemovedWindowEnd = -1L;
    }

    @Override
    public void setListener(SessionManager2.SessionListener sessionListener) {
        this.listener = sessionListener;
    }

    @Override
    public synchronized String getActiveSessionId() {
        return this.activeSessionId;
    }

    @Override
    public synchronized String getSessionId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        // Resolves the window through the period uid and may add a session, but does not mark it
        // created or notify the listener; handleEvent does that later.
        return getOrCreateSession(timeline.getPeriodByUid(mediaPeriodId.periodUid, this.timelinePeriod).windowIndex, mediaPeriodId).sessionId;
    }

    /**
     * On an empty timeline it only finishes the active session, without a listener call. Otherwise
     * the event's session becomes active and goes through handleEvent. When the event is an ad
     * that differs from the previous session's ad, the listener is told of a transition from the
     * window's content session to the ad session.
     */
    public final void updateSessions(AnalyticsListener.EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            String activeId = this.activeSessionId;
            if (activeId != null) {
                finishSession((SessionInfo) Checks.checkNotNull(this.sessions.get(activeId)));
                return;
            }
            return;
        }
        SessionInfo previousSession = (SessionInfo) this.sessions.get(this.activeSessionId);
        SessionInfo currentSession = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        this.activeSessionId = currentSession.sessionId;
        handleEvent(eventTime);
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
            return;
        }
        // The previous session already is this exact ad (same sequence, group and index), so no
        // transition is reported again.
        if (previousSession != null && previousSession.windowSequenceNumber == eventTime.mediaPeriodId.windowSequenceNumber && previousSession.mediaPeriodId != null && previousSession.mediaPeriodId.adGroupIndex == eventTime.mediaPeriodId.adGroupIndex && previousSession.mediaPeriodId.adIndexInAdGroup == eventTime.mediaPeriodId.adIndexInAdGroup) {
            return;
        }
        MediaSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
        // The two-argument id is a non-ad id, so getOrCreateSession finds the window's content
        // session for it.
        MediaSource.MediaPeriodId contentPeriodId = new MediaSource.MediaPeriodId(adPeriodId.periodUid, adPeriodId.windowSequenceNumber);
        SessionInfo contentSession = getOrCreateSession(eventTime.windowIndex, contentPeriodId);
        SessionManager2.SessionListener sessionListener = this.listener;
        sessionListener.onSessionTransition(eventTime, contentSession.sessionId, currentSession.sessionId);
    }

    @Override
    public synchronized void handleTimelineUpdated(AnalyticsListener.EventTime eventTime) {
        Checks.checkNotNull(this.listener);
        Timeline previousTimeline = this.timeline;
        this.timeline = eventTime.timeline;
        Iterator iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = (SessionInfo) iterator.next();
            // updateWindowIndex must run first because it rewrites windowIndex, which isOutdated
            // then compares; when it returns false, isOutdated is skipped.
            if (!session.updateWindowIndex(previousTimeline, this.timeline) || session.isOutdated(eventTime)) {
                iterator.remove();
                // The active session is finished before the listener hears of it, so
                // activeSessionId is already null when onSessionFinished runs; finishes caused by
                // a timeline change are never reported as automatic.
                if (session.created) {
                    if (session.sessionId.equals(this.activeSessionId)) {
                        finishSession(session);
                    }
                    this.listener.onSessionFinished(eventTime, session.sessionId, false);
                }
            }
        }
        updateSessions(eventTime);
    }

    @Override
    public synchronized void handlePositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        Checks.checkNotNull(this.listener);
        // Reason 0 is the value Media3 uses for an automatic transition to the next item.
        boolean autoTransition = reason == 0;
        Iterator<SessionInfo> iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = iterator.next();
            if (session.isOutdated(eventTime)) {
                iterator.remove();
                if (session.created) {
                    boolean isActive = session.sessionId.equals(this.activeSessionId);
                    // A finish counts as automatic only when playback moved on by itself from the
                    // active session after onSessionActive had been reported.
                    boolean automaticallyFinished = autoTransition && isActive && session.started;
                    if (isActive) {
                        finishSession(session);
                    }
                    this.listener.onSessionFinished(eventTime, session.sessionId, automaticallyFinished);
                }
            }
        }
        updateSessions(eventTime);
    }

    @Override
    public synchronized void finishAllSessions(AnalyticsListener.EventTime eventTime) {
        String activeId = this.activeSessionId;
        if (activeId != null) {
            // Finishing the active session first records its sequence number in
            // lastRemovedWindowEnd before the map is emptied.
            finishSession((SessionInfo) Checks.checkNotNull(this.sessions.get(activeId)));
        }
        Iterator iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = (SessionInfo) iterator.next();
            iterator.remove();
            if (session.created) {
                SessionManager2.SessionListener sessionListener = this.listener;
                // Unlike the other handlers this needs no listener; sessions are cleared either
                // way.
                if (sessionListener != null) {
                    sessionListener.onSessionFinished(eventTime, session.sessionId, false);
                }
            }
        }
    }

    @Override
    public synchronized void handleEvent(AnalyticsListener.EventTime eventTime) {
        Checks.checkNotNull(this.listener);
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null) {
            // Events for windows before the current sequence belong to sessions that are already
            // finished and must not create new ones.
            if (mediaPeriodId.windowSequenceNumber < getCurrentSequenceNumber()) {
                return;
            }
            SessionInfo activeSession = (SessionInfo) this.sessions.get(this.activeSessionId);
            // While the active session still has no sequence number, events for another window are
            // ignored so they cannot start a session ahead of it.
            if (activeSession != null && activeSession.windowSequenceNumber == -1 && activeSession.windowIndex != eventTime.windowIndex) {
                return;
            }
        }
        SessionInfo session = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (this.activeSessionId == null) {
            this.activeSessionId = session.sessionId;
        }
        MediaSource.MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            MediaSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
            // The three-argument id is a content id whose next ad group is the ad's group; it
            // matches the window's content session.
            MediaSource.MediaPeriodId contentPeriodId = new MediaSource.MediaPeriodId(adPeriodId.periodUid, adPeriodId.windowSequenceNumber, adPeriodId.adGroupIndex);
            SessionInfo contentSession = getOrCreateSession(eventTime.windowIndex, contentPeriodId);
            // The content session must be reported as created before its ad, so the listener
            // always sees the window before the ad inside it.
            if (!contentSession.created) {
                contentSession.created = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, this.timelinePeriod);
                // Places the synthetic content event at the ad group's start in window time, with
                // negative sums clamped to 0. For example, an ad group at 10,000,000 µs in a
                // period 2,000 ms into its window gives 12,000 ms.
                long positionMs = Math.max(0L, Util.usToMs(this.timelinePeriod.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex)) + this.timelinePeriod.getPositionInWindowMs());
                SessionManager2.SessionListener sessionListener = this.listener;
                AnalyticsListener.EventTime contentEventTime = new AnalyticsListener.EventTime(eventTime.realtimeMs, eventTime.timeline, eventTime.windowIndex, contentPeriodId, positionMs, eventTime.currentTimeline, eventTime.currentWindowIndex, eventTime.currentMediaPeriodId, eventTime.currentPlaybackPositionMs, eventTime.totalBufferedDurationMs);
                sessionListener.onSessionCreated(contentEventTime, contentSession.sessionId);
            }
        }
        if (!session.created) {
            session.created = true;
            this.listener.onSessionCreated(eventTime, session.sessionId);
        }
        // Only the active session is reported as active, and only once.
        if (session.sessionId.equals(this.activeSessionId) && !session.started) {
            session.started = true;
            this.listener.onSessionActive(eventTime, session.sessionId);
        }
    }

    /**
     * Leaves the session in the map and notifies nobody; callers remove it and report
     * onSessionFinished themselves.
     */
    public final void finishSession(SessionInfo sessionInfo) {
        if (sessionInfo.windowSequenceNumber != -1) {
            this.lastRemovedWindowEnd = sessionInfo.windowSequenceNumber;
        }
        this.activeSessionId = null;
    }

    /**
     * For example, with no active session and lastRemovedWindowEnd 3, the result is 4; at start it
     * is 0.
     */
    public final long getCurrentSequenceNumber() {
        SessionInfo sessionInfo = (SessionInfo) this.sessions.get(this.activeSessionId);
        return (sessionInfo == null || sessionInfo.windowSequenceNumber == -1) ? this.lastRemovedWindowEnd + 1 : sessionInfo.windowSequenceNumber;
    }

    /**
     * Every candidate first gets a chance to fill in its sequence number from this id. Among
     * matches, a candidate without a number replaces the current pick, and otherwise the smallest
     * number wins. A new session is added only when nothing matches. An id the generator has
     * already handed out would replace the stored session under that key.
     */
    public final SessionInfo getOrCreateSession(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        SessionInfo bestMatch = null;
        long bestSequenceNumber = Long.MAX_VALUE;
        for (SessionInfo candidate : (Collection<SessionInfo>) this.sessions.values()) {
            candidate.maybeSetWindowSequence(windowIndex, mediaPeriodId);
            if (candidate.isInSession(windowIndex, mediaPeriodId)) {
                long sequenceNumber = candidate.windowSequenceNumber;
                if (sequenceNumber == -1 || sequenceNumber < bestSequenceNumber) {
                    bestSequenceNumber = sequenceNumber;
                    bestMatch = candidate;
                } else if (sequenceNumber == bestSequenceNumber && ((SessionInfo) Util.castNonNull(bestMatch)).mediaPeriodId != null && candidate.mediaPeriodId != null) {
                    // Equal sequence numbers: the later ad session wins
                    bestMatch = candidate;
                }
            }
        }
        if (bestMatch == null) {
            String sessionId = (String) this.idGenerator.get();
            SessionInfo newSession = new SessionInfo(sessionId, windowIndex, mediaPeriodId);
            this.sessions.put(sessionId, newSession);
            return newSession;
        }
        return bestMatch;
    }
}
