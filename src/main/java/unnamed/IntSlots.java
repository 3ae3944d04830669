package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * SubstringTable's ints: arrays of 768 ints (128 slots of six) that resize adds, every int -1 (an empty slot)
 * until set.
 */
public final class IntSlots {
    public static final int ARRAY_SIZE = 768;

    public final ArrayList<int[]> arrays = new ArrayList<>();

    public int get(int index) {
        return arrays.get(index / ARRAY_SIZE)[index % ARRAY_SIZE];
    }

    public void set(int index, int value) {
        arrays.get(index / ARRAY_SIZE)[index % ARRAY_SIZE] = value;
    }

    /** Grows to count arrays. */
    public void resize(int count) {
        while (arrays.size() < count) {
            int[] array = new int[ARRAY_SIZE];
            Arrays.fill(array, -1);
            arrays.add(array);
        }
    }

    /** The number of arrays. */
    public int size() {
        return arrays.size();
    }

    /** The offsets of the filled slots, in slot order. */
    public Sequence slotOffsets() {
        List<Integer> offsets = new ArrayList<>();
        for (int offset = 0; offset < arrays.size() * ARRAY_SIZE; offset += 6) {
            if (get(offset) != -1) {
                offsets.add(offset);
            }
        }
        return CollectionsKt.asSequence(offsets);
    }
}
