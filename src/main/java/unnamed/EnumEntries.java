/*
 * Read-only list over an array of enum constants. It answers membership and index queries in
 * constant time by using each constant's ordinal as its array index and then checking identity at
 * that slot. Serialization goes through EnumEntriesSerialized via writeReplace, and direct
 * deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class EnumEntries extends kotlin.collections.AbstractList implements ReadOnlyList, Serializable {
   public final Enum[] entries;

   public EnumEntries(Enum[] entries) {
      this.entries = entries;
   }

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      // Any stream that tries to rebuild this class directly is rejected, because writeReplace
      // always writes the proxy instead.
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   // Serialization goes through a separate proxy object
   private final Object writeReplace() {
      return new EnumEntriesSerialized(this.entries);
   }

   @Override
   public final boolean contains(Object element) {
      return !(element instanceof Enum) ? false : ((EnumEntries)this).containsEntry((Enum)element);
   }

   public boolean containsEntry(Enum element) {
      // A constant of another enum type fails the identity check even when its ordinal is in
      // range. For example, ordinal 0 of another enum does not match entries[0].
      return kotlin.collections.ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
   }

   @Override
   public int getSize() {
      return this.entries.length;
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof Enum) ? -1 : ((EnumEntries)this).indexOfEntry((Enum)element);
   }

   @Override
   public Enum get(int index) {
      // Throws IndexOutOfBoundsException when index is below 0 or at least the array length.
      kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int lastIndexOf(Object element) {
      return !(element instanceof Enum) ? -1 : ((EnumEntries)this).lastIndexOfEntry((Enum)element);
   }

   public int indexOfEntry(Enum element) {
      int ordinal = element.ordinal();
      return kotlin.collections.ArraysKt.getOrNull(this.entries, ordinal) == element ? ordinal : -1;
   }

   public int lastIndexOfEntry(Enum element) {
      // Only the slot at the element's ordinal is checked, so the first and last index always
      // coincide.
      return this.indexOfEntry(element);
   }
}
