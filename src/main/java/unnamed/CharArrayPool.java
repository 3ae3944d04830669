/*
 * Pools char arrays for reuse, capped by a total character count from PoolLimits.maxChars(); both
 * methods hold the instance lock while they touch the deque and pooledSize.
 */
package unnamed;

import kotlin.Unit;

public abstract class CharArrayPool {
   public final kotlin.collections.ArrayDeque pool = new kotlin.collections.ArrayDeque();
   public int pooledSize;

   public final void recycle(char[] buffer) {
      synchronized (this) {
         // Only keep the buffer while the pool stays under its size limit.
         if (this.pooledSize + buffer.length < PoolLimits.maxChars()) {
            this.pooledSize += buffer.length;
            this.pool.addLast(buffer);
         }
         Unit result = Unit.INSTANCE;
      }
   }

   public final char[] take(int size) {
      char[] buffer;
      synchronized (this) {
         // Pops the most recently recycled buffer; when the pool is empty, a new array of the
         // requested size is allocated outside the lock.
         buffer = (char[]) this.pool.removeLastOrNull();
         if (buffer != null) {
            this.pooledSize -= buffer.length;
         } else {
            buffer = null;
         }
      }
      if (buffer == null) {
         return new char[size];
      }
      return buffer;
   }
}
