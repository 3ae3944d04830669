package unnamed;

import java.util.ArrayList;

/** Signals queued while an observer is busy emitting (RxJava's AppendOnlyLinkedArrayList for the tree's subscribers). */
public final class AppendOnlyQueue {
    private final ArrayList<Object> signals;

    public AppendOnlyQueue(int capacityHint) {
        signals = new ArrayList<>(capacityHint);
    }

    public void add(Object signal) {
        signals.add(signal);
    }

    /** Replaces the first signal (an error that must come before anything queued). */
    public void setFirst(Object signal) {
        if (signals.isEmpty()) {
            signals.add(signal);
        } else {
            signals.set(0, signal);
        }
    }

    /** Replays the signals in order; true when one of them ended the stream. */
    public boolean accept(DownstreamSubscriber subscriber) {
        for (Object signal : signals) {
            if (Notifications.accept(signal, subscriber)) {
                return true;
            }
        }
        return false;
    }
}
