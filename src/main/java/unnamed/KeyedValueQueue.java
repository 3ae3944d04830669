package unnamed;

import android.util.SparseArray;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Consumer;

public final class KeyedValueQueue {

    public final Consumer consumer;
    public final SparseArray values;
    public int lastIndex;

    /**
     * Creates a new queue that sends values to a {@linkplain Consumer consumer}.
     *
     * @param consumer The {@code Consumer} for removed values.
     */
    public KeyedValueQueue(Consumer consumer) {
        this.consumer = consumer;
        values = new SparseArray<>();
        lastIndex = -1;
    }

    /**
     * Adds a new value to the queue.
     *
     * <p>Values must be added in non-decreasing key order.
     *
     * <p>If the last value has the same key as the one being added, it is sent to the
     * {@linkplain Consumer consumer} and replaced by the new value.
     *
     * @param key The key of the value being added.
     * @param value The value being added.
     */
    public void put(int key, Object value) {
        if (lastIndex == -1) {
            Assertions.checkState(values.size() == 0);
            lastIndex = 0;
        }
        if (values.size() > 0) {
            int lastKey = values.keyAt(values.size() - 1);
            Assertions.checkArgument(key >= lastKey);
            if (lastKey == key) {
                consumer.accept(values.valueAt(values.size() - 1));
            }
        }
        values.append(key, value);
    }

    /** Removes all values from the queue and sends them to the {@linkplain Consumer consumer}. */
    public void flush() {
        for (int i = 0; i < values.size(); i++) {
            consumer.accept(values.valueAt(i));
        }
        lastIndex = -1;
        values.clear();
    }

    /**
     * Removes values whose key is greater than {@code index} from the queue and sends
     * them to the {@linkplain Consumer consumer}.
     */
    public void releaseBefore(int index) {
        for (int i = values.size() - 1; i >= 0 && index < values.keyAt(i); i--) {
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
        }
        lastIndex = values.size() > 0 ? Math.min(lastIndex, values.size() - 1) : -1;
    }

    /**
     * Removes values that are followed by a value whose key is less than or equal to
     * {@code index} and sends them to the {@linkplain Consumer consumer}.
     */
    public void releaseUntil(int index) {
        for (int i = 0; i < values.size() - 1 && index >= values.keyAt(i + 1); i++) {
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
            if (lastIndex > 0) {
                lastIndex--;
            }
        }
    }

    /**
     * Returns the value with the greatest key not above {@code index}, or the first value if
     * there is none.
     *
     * <p>Access keys in non-decreasing order for maximum efficiency.
     */
    public Object get(int index) {
        if (lastIndex == -1) {
            lastIndex = 0;
        }
        while (lastIndex > 0 && index < values.keyAt(lastIndex)) {
            lastIndex--;
        }
        while (lastIndex < values.size() - 1 && index >= values.keyAt(lastIndex + 1)) {
            lastIndex++;
        }
        return values.valueAt(lastIndex);
    }

    /** Returns the last added value. */
    public Object peekLast() {
        return values.valueAt(values.size() - 1);
    }

    /** Returns whether the queue is empty. */
    public boolean isEmpty() {
        return values.size() == 0;
    }
}
