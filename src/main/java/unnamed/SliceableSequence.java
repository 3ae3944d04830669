/*
 * Sequence type that adds slice and window operations, each taking a count.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface SliceableSequence extends Sequence {
   Sequence slice(int count);

   Sequence window(int count);
}
