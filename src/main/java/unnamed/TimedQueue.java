/*
 * Holds values keyed by increasing timestamps in a ring buffer, where head is the oldest entry and
 * count is the number held; the synchronized public methods guard every field. offer clears the
 * queue when a timestamp does not increase, doubles both arrays when full, then appends. The poll
 * methods remove entries from the head.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

public final class TimedQueue {

   public long[] timestamps;
   public Object[] values;
   public int head;
   public int count;

   public TimedQueue() {
      this(10);
   }

   public TimedQueue(int initialCapacity) {
      this.timestamps = new long[initialCapacity];
      this.values = createValueArray(initialCapacity);
   }

   public static Object[] createValueArray(int length) {
      return new Object[length];
   }

   public synchronized void offer(long timestamp, Object value) {
      this.clearIfOutOfOrder(timestamp);
      this.grow();
      this.insert(timestamp, value);
   }

   public final void insert(long timestamp, Object value) {
      int tail = (this.head + this.count) % this.values.length;
      this.timestamps[tail] = timestamp;
      this.values[tail] = value;
      ++this.count;
   }

   public synchronized void clear() {
      this.head = 0;
      this.count = 0;
      Arrays.fill(values, null);
   }

   public final void clearIfOutOfOrder(long timestamp) {
      if(this.count > 0) {
         int tail = (this.head + this.count - 1) % this.values.length;
         // Equal timestamps count as out of order, so offering 5 after 5 discards everything.
         if(timestamp <= this.timestamps[tail]) {
            this.clear();
         }
      }

   }

   public final void grow() {
      int capacity = this.values.length;
      if(this.count >= capacity) {
         int doubleCapacity = capacity * 2;
         long[] ts = new long[doubleCapacity];
         Object[] vs = createValueArray(doubleCapacity);
         // Unrolls the ring so the oldest entry lands at index 0; for example, capacity 4 with
         // head 2 copies slots 2 and 3, then 0 and 1.
         int beforeWrap = capacity - this.head;
         System.arraycopy(this.timestamps, this.head, ts, 0, beforeWrap);
         System.arraycopy(this.values, this.head, vs, 0, beforeWrap);
         if(this.head > 0) {
            System.arraycopy(this.timestamps, 0, ts, beforeWrap, this.head);
            System.arraycopy(this.values, 0, vs, beforeWrap, this.head);
         }

         this.timestamps = ts;
         this.values = vs;
         this.head = 0;
      }
   }

   public synchronized Object pollUntil(long cutoff) {
      return this.drain(cutoff, false);
   }

   public final Object drain(long timestamp, boolean flush) {
      Object result = null;
      long minDiff = Long.MAX_VALUE;

      while(this.count > 0) {
         long diff = timestamp - this.timestamps[this.head];
         // Removes each entry at or before the target. With flush it stops at the first later
         // entry; otherwise it also takes a later entry closer than the last one removed. For
         // example, target 100 over 90 and 105 returns 105, and over 90 and 115 returns 90.
         // Without flush, a head later than the target is still returned.
         if(diff < 0L && (flush || -diff >= minDiff)) {
            break;
         }

         result = this.removeHead();
         minDiff = diff;
      }

      return result;
   }

   public synchronized Object poll() {
      return this.count == 0?null:this.removeHead();
   }

   public synchronized Object pollUpTo(long cutoff) {
      return this.drain(cutoff, true);
   }

   public final Object removeHead() {
      Assertions.checkState(this.count > 0);
      Object value = this.values[this.head];
      // Clears the slot so the queue holds no reference to the removed value.
      this.values[this.head] = null;
      this.head = (this.head + 1) % this.values.length;
      --this.count;
      return value;
   }

   public synchronized int size() {
      return this.count;
   }
}
