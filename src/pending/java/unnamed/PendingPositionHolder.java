package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Slot that holds a position taken from a {@link SharedBuffer} until it is drained.
 */
public final class PendingPositionHolder extends FlowSlot {

  public long pendingPosition;

  public Continuation pendingResult;

  public PendingPositionHolder() {
    // -1 marks that no position is held. tryCapture treats any negative value as empty.
    pendingPosition = -1L;
  }

  @Override
  public boolean offer(Object newPositionOffset) {
    // Throws ClassCastException if the argument is not a SharedBuffer.
    return tryCapture((SharedBuffer) newPositionOffset);
  }

  @Override
  public Continuation[] poll(Object input) {
    return drain((SharedBuffer) input);
  }

  /**
   * Takes a new position from {@code result} unless a position is already held.
   *
   * @return Whether a position was taken.
   */
  public boolean tryCapture(SharedBuffer result) {
    // A second capture is refused until drain clears the held position.
    if (pendingPosition >= 0) {
      return false;
    }
    pendingPosition = result.nextCollectorIndex();
    return true;
  }

  /**
   * Clears the held position and returns what {@code input} releases for it.
   */
  public Continuation[] drain(SharedBuffer input) {
    // The state is cleared even when nothing is held. In that case -1 is passed to
    // releaseCollectorIndex.
    long position = pendingPosition;
    pendingPosition = -1L;
    pendingResult = null;
    return input.releaseCollectorIndex(position);
  }
}
