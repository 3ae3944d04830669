/*
 * Offers static default callbacks for EventListener implementations, and none of them reads its
 * listener argument.
 */
package unnamed;

public interface EventListener {
   public abstract static class EventListenerHelper {
      public static void onCreate(EventListener eventlistener) {
      }

      public static void onPause(EventListener eventlistener) {
      }

      /**
       * name and value are never read, and the results of the two decode calls are discarded.
       */
      public static void logEvent(EventListener eventlistener, String name, String value) {
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         XorCipher.decodeToString(new byte[]{}, new byte[]{});
      }

      public static void onResume(EventListener eventlistener) {
      }

      public static void onStop(EventListener eventlistener) {
      }
   }
}
