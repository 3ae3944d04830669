/*
 * Hands out random integer ids from one static list shared by all callers, with both methods
 * synchronized on the class so allocation and release do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class IdAllocator {

    public static final List<Integer> allocatedIds = new ArrayList<>();
    public static final Random random = new Random();

    // Picks a random unused id below the given bound, never 1025
    public static synchronized int allocateId(int i) {
        int l;
        do {
            // Above 20000 the draw range is [i - 10000, i); otherwise it is [i / 2, i), so 100
            // gives 50 to 99. A bound of 0 or below makes nextInt throw.
            if (i > 20000) {
                l = i - 10000;
            } else {
                l = i / 2;
            }
            int i1 = l;
            l = random.nextInt(i - i1) + i1;
        } while (l == 1025 || allocatedIds.contains(l));
        allocatedIds.add(l);
        return l;
    }

    public static synchronized void releaseId(int i) {
        // Boxing first selects remove(Object), so the id is removed by value rather than treated
        // as a list index.
        allocatedIds.remove(Integer.valueOf(i));
    }
}
