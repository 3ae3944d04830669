/*
 * Receives prepare, start and finish callbacks for a playback-state transition, plus its
 * direction.
 */
package unnamed;

public interface TransitionListener {
    void onPrepare(PlayerController.PlaybackState state);

    void onStart(PlayerController.PlaybackState state);

    void onFinish(PlayerController.PlaybackState state);

    void setReversed(boolean reversed);
}
