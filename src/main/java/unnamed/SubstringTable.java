/*
 * Maps substrings of one source text to other substrings of it, storing only offsets in pooled
 * IntSlots and resolving collisions by linear probing. insert grows the table at 75 percent load,
 * grow rehashes through insert, and find probes until a slot's hash word is -1. Slots with equal
 * keys are linked in insertion order through their next index.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

// Each slot holds six ints: hash, key start, key end, value start, value end, next index.
public final class SubstringTable {

   public final CharSequence source;
   public int size;
   public int capacity;
   public IntSlots table = (IntSlots)BufferPool.getInstance().acquire();


   public SubstringTable(CharSequence source) {
      this.source = source;
   }

   public final CharSequence find(String key) {
      // Also keeps the modulo below from running with capacity 0, which holds before the first
      // insert and after clear.
      if(this.size == 0) {
         return null;
      } else {
         // Lookups hit only if this hash equals StringHashing.hash over the same text, which
         // insert uses. Among duplicates, the earliest inserted is matched first.
         int hash = Math.abs(StringHashing.hashWithDefaults((CharSequence)key, 0, 0, 3, null));

         for(int idx = hash % this.capacity; this.table.get(idx * 6) != -1; idx = (idx + 1) % this.capacity) {
            if(this.matchesAt((CharSequence)key, idx * 6)) {
               return this.valueAt(idx * 6);
            }
         }

         return null;
      }
   }

   public final boolean matchesAt(CharSequence key, int base) {
      return StringHashing.regionEquals(this.source, this.table.get(base + 1), this.table.get(base + 2), key);
   }

   public final CharSequence keyAt(int base) {
      int start = this.table.get(base + 1);
      return this.source.subSequence(start, this.table.get(base + 2));
   }

   public final Sequence indices() {
      return this.table.slotOffsets();
   }

   public final void insert(int srcStart, int srcEnd, int valStart, int valEnd) {
      // Capacity starts at 0, so the first insert always grows; capacity * 2 | 128 then runs 128,
      // 384, 896.
      if(this.needsGrow()) {
         this.grow();
      }

      int hash = Math.abs(StringHashing.hash(this.source, srcStart, srcEnd));
      CharSequence key = this.source.subSequence(srcStart, srcEnd);

      int idx;
      int dup = -1;
      // Probes to the first empty slot and remembers the last equal key, so the new slot is
      // appended to that duplicate chain.
      for(idx = hash % this.capacity; this.table.get(idx * 6) != -1; idx = (idx + 1) % this.capacity) {
         if(this.matchesAt(key, idx * 6)) {
            dup = idx;
         }
      }

      this.table.set(idx * 6, hash);
      this.table.set(idx * 6 + 1, srcStart);
      this.table.set(idx * 6 + 2, srcEnd);
      this.table.set(idx * 6 + 3, valStart);
      this.table.set(idx * 6 + 4, valEnd);
      this.table.set(idx * 6 + 5, -1);
      if(dup != -1) {
         this.table.set(dup * 6 + 5, idx);
      }

      ++this.size;
   }

   /**
    * The next insert grows back to 128 slots.
    */
   public final void clear() {
      this.size = 0;
      this.capacity = 0;
      BufferPool pool = BufferPool.getInstance();
      pool.release(this.table);
      this.table = (IntSlots)BufferPool.getInstance().acquire();
   }

   public final void grow() {
      int old = this.size;
      IntSlots oldTable = this.table;
      this.size = 0;
      this.capacity = this.capacity * 2 | 128;
      BufferPool pool = BufferPool.getInstance();
      IntSlots tmp = (IntSlots)pool.acquire();
      tmp.resize(1 | (oldTable.size() * 2));
      this.table = tmp;

      // Capacity more than doubles, so re-inserting stays under 75 percent load and insert does
      // not grow again inside this loop.
      for (Iterator iterator = oldTable.slotOffsets().iterator(); iterator.hasNext();) {
         int base = ((Number) iterator.next()).intValue();
         insert(oldTable.get(base + 1), oldTable.get(base + 2), oldTable.get(base + 3), oldTable.get(base + 4));
      }

      BufferPool.getInstance().release(oldTable);
      if(!(old == this.size)) {
         throw new IllegalArgumentException("Failed requirement.");
      }
   }

   public final boolean needsGrow() {
      return (double)this.size >= (double)this.capacity * 0.75D;
   }

   public final CharSequence valueAt(int base) {
      int start = this.table.get(base + 3);
      return this.source.subSequence(start, this.table.get(base + 4));
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      BufferPool.dump(this, "", builder);
      return builder.toString();
   }
}
