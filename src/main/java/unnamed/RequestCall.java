/*
 * Declares a cancellable request that can be started or enqueued with a Priority, and it reports
 * results through RequestCallback.
 */
package unnamed;

public interface RequestCall {
   void cancel();

   Class getTargetClass();

   void enqueue(Priority priority, RequestCall.RequestCallback callback);

   CacheSource getResponse();

   void start();

   public interface RequestCallback {
      void onError(Exception e);

      void onSuccess(Object data);
   }
}
