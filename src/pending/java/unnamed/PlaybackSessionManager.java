package unnamed;

import androidx.media3.common.util.Util;

import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PlaybackSessionManager implements SessionManager2 {

    public static final IdGenerator DEFAULT_ID_GENERATOR = () -> generateSessionId();

    public static final Random RANDOM = new Random();

    public final IdGenerator idGenerator;
    public SessionManager2.SessionListener listener;
    public long lastRemovedWindowEnd;

    public final androidx.media3.common.e.b timelinePeriod;

    public final androidx.media3.common.e.c timelineWindow;
    public androidx.media3.common.e timeline;
    public final HashMap sessions;

    public String activeSessionId;

    public final class SessionInfo {

        public final String sessionId;
        public int windowIndex;

        public long windowSequenceNumber;

        public boolean created;

        public boolean started;

        public MediaPeriodSource.MediaPeriodId mediaPeriodId;

        public SessionInfo(String sessionId, int windowIndex, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
                return;
            }
            this.mediaPeriodId = mediaPeriodId;
        }

        public boolean isInSession(int windowIndex, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
            if (mediaPeriodId == null) {
                return windowIndex == this.windowIndex;
            }
            MediaPeriodSource.MediaPeriodId adPeriodId = this.mediaPeriodId;
            if (adPeriodId == null) {
                return !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == this.windowSequenceNumber;
            }
            return mediaPeriodId.windowSequenceNumber == adPeriodId.windowSequenceNumber && mediaPeriodId.adGroupIndex == adPeriodId.adGroupIndex && mediaPeriodId.adIndexInAdGroup == adPeriodId.adIndexInAdGroup;
        }

        public boolean isOutdated(PlaybackAnalytics.EventTime eventTime) {
            MediaPeriodSource.MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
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
            int eventPeriodIndex = eventTime.timeline.b(eventPeriodId.periodUid);
            int sessionPeriodIndex = eventTime.timeline.b(this.mediaPeriodId.periodUid);
            MediaPeriodSource.MediaPeriodId currentPeriodId = eventTime.mediaPeriodId;
            if (currentPeriodId.windowSequenceNumber < this.mediaPeriodId.windowSequenceNumber || eventPeriodIndex < sessionPeriodIndex) {
                return false;
            }
            if (eventPeriodIndex > sessionPeriodIndex) {
                return true;
            }
            if (currentPeriodId.isAd()) {
                MediaPeriodSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
                int eventAdGroupIndex = adPeriodId.adGroupIndex;
                int eventAdIndex = adPeriodId.adIndexInAdGroup;
                MediaPeriodSource.MediaPeriodId sessionPeriodId = this.mediaPeriodId;
                int sessionAdGroupIndex = sessionPeriodId.adGroupIndex;
                if (eventAdGroupIndex > sessionAdGroupIndex) {
                    return true;
                }
                return eventAdGroupIndex == sessionAdGroupIndex && eventAdIndex > sessionPeriodId.adIndexInAdGroup;
            }
            int nextAdGroupIndex = currentPeriodId.nextAdGroupIndex;
            return nextAdGroupIndex == -1 || nextAdGroupIndex > this.mediaPeriodId.adGroupIndex;
        }

        public void maybeSetWindowSequence(int windowIndex, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
            if (this.windowSequenceNumber == -1 && windowIndex == this.windowIndex && mediaPeriodId != null) {
                if (mediaPeriodId.windowSequenceNumber >= getCurrentSequenceNumber()) {
                    this.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
                }
            }
        }

        public final int resolveWindowIndex(androidx.media3.common.e oldTimeline, androidx.media3.common.e newTimeline, int windowIndex) {
            if (windowIndex >= oldTimeline.p()) {
                return windowIndex < newTimeline.p() ? windowIndex : -1;
            }
            oldTimeline.n(windowIndex, timelineWindow);
            for (int periodIndex = timelineWindow.n; periodIndex <= timelineWindow.o; periodIndex++) {
                int newPeriodIndex = newTimeline.b(oldTimeline.m(periodIndex));
                if (newPeriodIndex != -1) {
                    return newTimeline.f(newPeriodIndex, timelinePeriod).c;
                }
            }
            return -1;
        }

        public boolean updateWindowIndex(androidx.media3.common.e oldTimeline, androidx.media3.common.e newTimeline) {
            int newWindowIndex = resolveWindowIndex(oldTimeline, newTimeline, this.windowIndex);
            this.windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            MediaPeriodSource.MediaPeriodId adPeriodId = this.mediaPeriodId;
            return adPeriodId == null || newTimeline.b(adPeriodId.periodUid) != -1;
        }
    }

    public static String generateSessionId() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }

    public PlaybackSessionManager() {
        this(DEFAULT_ID_GENERATOR);
    }

    public PlaybackSessionManager(IdGenerator idGenerator) {
        this.idGenerator = idGenerator;
        this.timelineWindow = new androidx.media3.common.e.c();
        this.timelinePeriod = new androidx.media3.common.e.b();
        this.sessions = new HashMap<>();
        this.timeline = androidx.media3.common.e.a_5;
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
    public synchronized String getSessionId(androidx.media3.common.e timeline, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
        return getOrCreateSession(timeline.h(mediaPeriodId.periodUid, this.timelinePeriod).c, mediaPeriodId).sessionId;
    }

    public final void updateSessions(PlaybackAnalytics.EventTime eventTime) {
        if (eventTime.timeline.q()) {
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
        MediaPeriodSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
            return;
        }
        if (previousSession != null && previousSession.windowSequenceNumber == eventTime.mediaPeriodId.windowSequenceNumber && previousSession.mediaPeriodId != null && previousSession.mediaPeriodId.adGroupIndex == eventTime.mediaPeriodId.adGroupIndex && previousSession.mediaPeriodId.adIndexInAdGroup == eventTime.mediaPeriodId.adIndexInAdGroup) {
            return;
        }
        MediaPeriodSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
        MediaPeriodSource.MediaPeriodId contentPeriodId = new MediaPeriodSource.MediaPeriodId(adPeriodId.periodUid, adPeriodId.windowSequenceNumber);
        SessionInfo contentSession = getOrCreateSession(eventTime.windowIndex, contentPeriodId);
        SessionManager2.SessionListener sessionListener = this.listener;
        sessionListener.onSessionTransition(eventTime, contentSession.sessionId, currentSession.sessionId);
    }

    @Override
    public synchronized void handleTimelineUpdated(PlaybackAnalytics.EventTime eventTime) {
        Checks.checkNotNull(this.listener);
        androidx.media3.common.e previousTimeline = this.timeline;
        this.timeline = eventTime.timeline;
        Iterator iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = (SessionInfo) iterator.next();
            if (!session.updateWindowIndex(previousTimeline, this.timeline) || session.isOutdated(eventTime)) {
                iterator.remove();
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
    public synchronized void handlePositionDiscontinuity(PlaybackAnalytics.EventTime eventTime, int reason) {
        Checks.checkNotNull(this.listener);
        boolean autoTransition = reason == 0;
        Iterator<SessionInfo> iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = iterator.next();
            if (session.isOutdated(eventTime)) {
                iterator.remove();
                if (session.created) {
                    boolean isActive = session.sessionId.equals(this.activeSessionId);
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
    public synchronized void finishAllSessions(PlaybackAnalytics.EventTime eventTime) {
        String activeId = this.activeSessionId;
        if (activeId != null) {
            finishSession((SessionInfo) Checks.checkNotNull(this.sessions.get(activeId)));
        }
        Iterator iterator = this.sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionInfo session = (SessionInfo) iterator.next();
            iterator.remove();
            if (session.created) {
                SessionManager2.SessionListener sessionListener = this.listener;
                if (sessionListener != null) {
                    sessionListener.onSessionFinished(eventTime, session.sessionId, false);
                }
            }
        }
    }

    @Override
    public synchronized void handleEvent(PlaybackAnalytics.EventTime eventTime) {
        Checks.checkNotNull(this.listener);
        if (eventTime.timeline.q()) {
            return;
        }
        MediaPeriodSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null) {
            if (mediaPeriodId.windowSequenceNumber < getCurrentSequenceNumber()) {
                return;
            }
            SessionInfo activeSession = (SessionInfo) this.sessions.get(this.activeSessionId);
            if (activeSession != null && activeSession.windowSequenceNumber == -1 && activeSession.windowIndex != eventTime.windowIndex) {
                return;
            }
        }
        SessionInfo session = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (this.activeSessionId == null) {
            this.activeSessionId = session.sessionId;
        }
        MediaPeriodSource.MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            MediaPeriodSource.MediaPeriodId adPeriodId = eventTime.mediaPeriodId;
            MediaPeriodSource.MediaPeriodId contentPeriodId = new MediaPeriodSource.MediaPeriodId(adPeriodId.periodUid, adPeriodId.windowSequenceNumber, adPeriodId.adGroupIndex);
            SessionInfo contentSession = getOrCreateSession(eventTime.windowIndex, contentPeriodId);
            if (!contentSession.created) {
                contentSession.created = true;
                eventTime.timeline.h(eventTime.mediaPeriodId.periodUid, this.timelinePeriod);
                long positionMs = Math.max(0L, Util.usToMs(this.timelinePeriod.f(eventTime.mediaPeriodId.adGroupIndex)) + this.timelinePeriod.m());
                SessionManager2.SessionListener sessionListener = this.listener;
                PlaybackAnalytics.EventTime contentEventTime = new PlaybackAnalytics.EventTime(eventTime.realtimeMs, eventTime.timeline, eventTime.windowIndex, contentPeriodId, positionMs, eventTime.currentTimeline, eventTime.currentWindowIndex, eventTime.currentMediaPeriodId, eventTime.currentPlaybackPositionMs, eventTime.totalBufferedDurationMs);
                sessionListener.onSessionCreated(contentEventTime, contentSession.sessionId);
            }
        }
        if (!session.created) {
            session.created = true;
            this.listener.onSessionCreated(eventTime, session.sessionId);
        }
        if (session.sessionId.equals(this.activeSessionId) && !session.started) {
            session.started = true;
            this.listener.onSessionActive(eventTime, session.sessionId);
        }
    }

    public final void finishSession(SessionInfo sessionInfo) {
        if (sessionInfo.windowSequenceNumber != -1) {
            this.lastRemovedWindowEnd = sessionInfo.windowSequenceNumber;
        }
        this.activeSessionId = null;
    }

    public final long getCurrentSequenceNumber() {
        SessionInfo sessionInfo = (SessionInfo) this.sessions.get(this.activeSessionId);
        return (sessionInfo == null || sessionInfo.windowSequenceNumber == -1) ? this.lastRemovedWindowEnd + 1 : sessionInfo.windowSequenceNumber;
    }

    public final SessionInfo getOrCreateSession(int windowIndex, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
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
