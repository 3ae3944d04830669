/*
 * Wraps another ListUpdateCallback and merges runs of adjacent insert, remove or change events
 * into one call before passing them on. Only the most recent event is held, in the mLastEvent
 * fields, with type 0 meaning none, 1 insert, 2 remove and 3 change. A new event of another type,
 * a move, or one that does not touch the held range first flushes the held event through
 * dispatchLastEvent. Callers must call dispatchLastEvent after their final event, or the last
 * batch is never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback mWrapped;
    public int mLastEventType = 0;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.mWrapped = callback;
    }

    /**
     * Forwards the held event by its type code, then clears the type and payload so a second call
     * sends nothing.
     */
    public void dispatchLastEvent() {
        int type = this.mLastEventType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        this.mWrapped.onChanged(this.mLastEventPosition, this.mLastEventCount, this.mLastEventPayload);
                    }
                } else {
                    this.mWrapped.onRemoved(this.mLastEventPosition, this.mLastEventCount);
                }
            } else {
                this.mWrapped.onInserted(this.mLastEventPosition, this.mLastEventCount);
            }
            this.mLastEventPayload = null;
            this.mLastEventType = 0;
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        boolean merge = false;
        if (this.mLastEventType == 3) {
            int lastPosition = this.mLastEventPosition;
            int lastCount = this.mLastEventCount;
            // Ranges merge when they touch or overlap and carry the same payload by reference;
            // e.g. held 5 count 3 and new 8 count 2 become position 5, count max(10, 8) - 5 = 5.
            if (position <= lastPosition + lastCount && (lastPosition <= position + count) && this.mLastEventPayload == payload) {
                merge = true;
            }
            if (merge) {
                this.mLastEventPosition = Math.min(position, lastPosition);
                this.mLastEventCount = Math.max(count + position, lastPosition + lastCount) - this.mLastEventPosition;
                return;
            }
        }
        dispatchLastEvent();
        this.mLastEventPosition = position;
        this.mLastEventCount = count;
        this.mLastEventPayload = payload;
        this.mLastEventType = 3;
    }

    @Override
    public void onInserted(int position, int count) {
        boolean merge = false;
        if (this.mLastEventType == 1) {
            int lastPosition = this.mLastEventPosition;
            // An insert merges only if it starts inside or right after the held block; e.g. held 4
            // count 2, new 6 count 3 gives position 4, count 5.
            if (position >= lastPosition) {
                int lastCount = this.mLastEventCount;
                if (position <= lastPosition + lastCount) {
                    merge = true;
                }
                if (merge) {
                    this.mLastEventCount = lastCount + count;
                    this.mLastEventPosition = Math.min(position, lastPosition);
                    return;
                }
            }
        }
        dispatchLastEvent();
        this.mLastEventPosition = position;
        this.mLastEventCount = count;
        this.mLastEventType = 1;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Moves are never batched, so the held event goes out first to keep the order of events.
        dispatchLastEvent();
        this.mWrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int position, int count) {
        boolean merge = false;
        if (this.mLastEventType == 2) {
            int lastPosition = this.mLastEventPosition;
            // Merges when the held start lies within the new removal span; e.g. held 5 count 2,
            // new 3 count 2 gives position 3, count 4.
            if (lastPosition >= position && lastPosition <= position + count) {
                merge = true;
            }
            if (merge) {
                this.mLastEventCount += count;
                this.mLastEventPosition = position;
                return;
            }
        }
        dispatchLastEvent();
        this.mLastEventPosition = position;
        this.mLastEventCount = count;
        this.mLastEventType = 2;
    }
}
