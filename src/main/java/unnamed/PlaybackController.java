/*
 * Playback clock contract: get and set parameters, report the position in microseconds, and
 * optionally report skipped silence, which defaults to false.
 */
package unnamed;

public interface PlaybackController {
    PlaybackParameters getPlaybackParameters();

    long getPositionUs();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    default boolean hasSkippedSilenceSinceLastCall() {
        return false;
    }
}
