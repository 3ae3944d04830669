package unnamed;

import androidx.media3.exoplayer.LoadingInfo;

public interface SequenceLoader {

  /** Callback for a {@link SequenceLoader}. */
  interface LoadCallback {

    /**
     * @param loader The source of the call.
     */
    void onContinueLoadingRequested(SequenceLoader loader);
  }

  boolean continueLoading(LoadingInfo loadingInfo);

  long getNextLoadPositionUs();

  long getBufferedPositionUs();

  void reevaluateBuffer(long positionUs);

  boolean isLoading();
}
