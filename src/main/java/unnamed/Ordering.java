/*
 * Base for comparators that can be chained into new orderings: each combinator wraps the current
 * ordering in another Ordering. The sorting helpers copy their input rather than sort it in place.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public abstract class Ordering implements Comparator {

   public static Ordering from(Comparator comparator) {
      // An existing Ordering is returned as is, so wrapping never nests.
      return comparator instanceof Ordering ? (Ordering)comparator : (Ordering)(new ComparatorOrdering(comparator));
   }

   public static Ordering natural() {
      return (Ordering)NaturalOrdering.INSTANCE;
   }

   @Override
   public abstract int compare(Object left, Object right);

   public Ordering reverse() {
      return from(java.util.Collections.reverseOrder(this));
   }

   public Ordering then(Comparator comparator) {
      comparator = (Comparator)Checks.checkNotNull(comparator);
      return (Ordering)(new CompoundOrdering(this, comparator));
   }

   public Ordering onResultOf(ObjectMapper function) {
      return (Ordering)(new ByFunctionOrdering(function, (Comparator)this));
   }

   public Ordering nullsLast() {
      return (Ordering)(new NullsLastOrdering((Comparator)this));
   }

   public List sortedCopy(Iterable elements) {
      Object[] array = IterableUtils.toArray2(elements);
      Arrays.sort(array, this);
      // Arrays.sort on objects is stable, so equal elements keep their input order;
      // ImmutableList.copyOf rejects null elements.
      return ImmutableList.copyOf(Arrays.asList(array));
   }

   public ImmutableSortedSet sortedSetOf(Iterable elements) {
      // Elements that compare as equal collapse to one.
      return ImmutableSortedSet.copyOf(this, elements);
   }
}
