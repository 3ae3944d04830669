/*
 * Holds process-wide services in static fields reached through INSTANCE: a logger, a logger
 * factory, Gson, a request manager and a request listener. Setters replace the shared value for
 * every caller. The getters differ in their fallbacks: getGson creates and stores a default Gson,
 * getRequestManager and getLoggerFactoryOrDefault return a default without storing it, and the
 * plain and OrNull getters return the field as it stands, possibly null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ServiceLocator3 {
   /**
    * Starts as EmptyLogger, so logging calls work before setLogger is called.
    */
   public static Logger logger = new EmptyLogger();
   public static LoggerFactory loggerFactory;
   public static Gson gson;
   public static RequestManager requestManager;
   public static final ServiceLocator3 INSTANCE = new ServiceLocator3();
   public static Navigator.Listener requestListener;
   public static final LoggerFactory defaultLoggerFactory = new LoggerFactory();

   public final Logger getLogger() {
      return logger;
   }

   public final LoggerFactory getDefaultLoggerFactory() {
      return defaultLoggerFactory;
   }

   public final Gson getGson() {
      Gson current = gson;
      if (current != null) {
         return current;
      } else {
         Gson created;
         // Checked again under the lock, so two threads that both saw null create only one Gson.
         synchronized(this) {
            created = gson;
            if (created == null) {
               created = new GsonBuilder().create();
               gson = created;
            }
         }

         XorCipher.decodeToString(new byte[]{}, new byte[]{});
         return created;
      }
   }

   public final RequestManager getRequestManager() {
      RequestManager current = requestManager;
      if (current == null) {
         DefaultRequestManager fallback;
         synchronized(this) {
            // The default is returned each time but never written to requestManager, so
            // getRequestManagerOrNull stays null until setRequestManager is called.
            fallback = DefaultRequestManager.INSTANCE;
         }
         return fallback;
      }
      return current;
   }

   public final Navigator.Listener getRequestListener() {
      return requestListener;
   }

   public final LoggerFactory getLoggerFactory() {
      return loggerFactory;
   }

   public final Gson getGsonOrNull() {
      return gson;
   }

   public final RequestManager getRequestManagerOrNull() {
      return requestManager;
   }

   public final LoggerFactory getLoggerFactoryOrDefault() {
      LoggerFactory current = loggerFactory;
      return current == null ? defaultLoggerFactory : current;
   }

   public final void setLogger(Logger logger) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      ServiceLocator3.logger = logger;
   }

   public final void setRequestListener(Navigator.Listener requestListener) {
      ServiceLocator3.requestListener = requestListener;
   }

   public final void setLoggerFactory(LoggerFactory loggerFactory) {
      ServiceLocator3.loggerFactory = loggerFactory;
   }

   public final void setGson(Gson gson) {
      ServiceLocator3.gson = gson;
   }

   public final void setRequestManager(RequestManager requestManager) {
      ServiceLocator3.requestManager = requestManager;
   }

   public static final class EmptyLogger implements Logger {
      @Override
      public String getLabel(int level) {
         return "";
      }
   }
}
