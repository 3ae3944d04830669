/*
 * Builds lazy iterators and sequences from a suspending block. The block becomes a coroutine
 * created with a CoroutineIterator, which is passed twice and stored as that iterator's next step.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public class CoroutineSequences {
   public static Iterator iterator2(Function2 block) {
      CoroutineIterator iterator = new CoroutineIterator();
      iterator.setNextStep(ContinuationUtils.createCoroutine(block, iterator, iterator));
      return iterator;
   }

   public static Sequence asSequence(final Function2 block) {
      return new Sequence() {
         @Override
         public Iterator iterator() {
            // Each call starts a fresh coroutine, so the sequence can be iterated more than once.
            return CoroutineSequences.iterator2(block);
         }
      };
   }
}
