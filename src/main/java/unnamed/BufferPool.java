package unnamed;

import java.util.ArrayDeque;

/** Hands out SubstringTable slot tables and keeps a few released ones for reuse. */
public final class BufferPool {
    public static final int CAPACITY = 16;
    public static final BufferPool instance = new BufferPool();

    public final ArrayDeque<IntSlots> free = new ArrayDeque<>();

    public static BufferPool getInstance() {
        return instance;
    }

    public synchronized Object acquire() {
        IntSlots slots = free.pollFirst();
        return slots != null ? slots : new IntSlots();
    }

    public synchronized void release(Object slots) {
        IntSlots table = (IntSlots) slots;
        table.arrays.clear();
        if (free.size() < CAPACITY) {
            free.addLast(table);
        }
    }

    /** Writes each of the table's entries as "key => value" on its own line, after the indent. */
    public static void dump(SubstringTable table, String indent, StringBuilder builder) {
        for (Object offset : kotlin.sequences.SequencesKt.asIterable(table.indices())) {
            int base = ((Number) offset).intValue();
            builder.append(indent).append(table.keyAt(base)).append(" => ").append(table.valueAt(base)).append('\n');
        }
    }
}
