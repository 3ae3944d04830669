/*
 * Keeps named integer counters in one static map shared by the whole process, creating each
 * counter at zero on first use and updating it atomically.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterRegistry {
   public static final CounterRegistry instance = new CounterRegistry();
   /**
    * The map is static, so every CounterRegistry instance sees the same counters.
    */
   public static final ConcurrentHashMap<String, AtomicInteger> counters = new ConcurrentHashMap<>();

   /**
    * The lock-free get serves keys that already exist; only a miss takes the lock, so two threads
    * racing on a new key end up with one shared counter.
    */
   public final AtomicInteger getCounter(String key) {
      ConcurrentHashMap<String, AtomicInteger> map = counters;
      AtomicInteger counter = map.get(key);
      if (counter == null) {
         // checked again under the lock before a counter is created
         synchronized (map) {
            counter = map.get(key);
            if (counter == null) {
               counter = new AtomicInteger();
               map.put(key, counter);
            }
         }
      }

      return counter;
   }

   public final boolean isPositive(String key) {
      XorCipher.decodeToString(new byte[]{}, new byte[0]);
      boolean positive;
      // An unseen key is created at zero here, so it reads false and stays in the map afterwards.
      if (this.getCounter(key).get() > 0) {
         positive = true;
      } else {
         positive = false;
      }

      return positive;
   }

   public final int increment(String key) {
      XorCipher.decodeToString(new byte[]{}, new byte[0]);
      return this.getCounter(key).incrementAndGet();
   }

   public final int decrement(String key) {
      XorCipher.decodeToString(new byte[]{}, new byte[0]);
      // There is no floor at zero: decrementing a new key returns -1.
      return this.getCounter(key).decrementAndGet();
   }
}
