/*
 * Forwards error and failure notices to a ResultCallback, then marks the CompletionTracker done,
 * so on either path the tracker is marked only after the result callback returns. onError passes
 * on the code and message but not the details.
 */
package unnamed;

public class CallbackAdapter implements ErrorListener {
    public CompletionTracker completionListener;
    public ResultCallback resultCallback;

    public CallbackAdapter(CompletionTracker completionListener, ResultCallback resultCallback) {
        this(completionListener, null, resultCallback);
    }

    public CallbackAdapter(CompletionTracker completionListener, AuxiliaryCallback onFailure, ResultCallback resultCallback) {
        this.completionListener = completionListener;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onError(String code, String message, Object details) {
        resultCallback.onError(code, message);
        completionListener.markDone();
    }

    @Override
    public void onFailure(String message) {
        resultCallback.onFailure(message);
        completionListener.markDone();
    }
}
