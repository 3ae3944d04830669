/*
 * Declares how a request is started, paused and cleared, its state queries and an equivalence
 * check.
 */
package unnamed;

public interface Request2 {
   void begin();

   void pause();

   void clear();

   boolean isRunning();

   boolean isComplete();

   boolean isCancelled();

   boolean isResourceSet();

   boolean isEquivalentTo(Request2 other);
}
