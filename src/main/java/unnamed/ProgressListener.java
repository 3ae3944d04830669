/*
 * Listener called with an Event; Event declares no members, so any implementation can be passed.
 */
package unnamed;

public interface ProgressListener {
   void onEvent(Event event);

   public interface Event {
   }
}
