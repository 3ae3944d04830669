/*
 * Tracks the top Android activity for BidMachine and pauses or resumes its session with the
 * activity lifecycle. register installs one lifecycle callback object on the Application. Its
 * started and resumed events store the activity in TopActivityHolder, and its paused and resumed
 * events drive SessionManager on a background thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.bidmachine.SessionManager;
import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.util.TopActivityHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TopActivityTracker {
   /**
    * The flag is set by the first register call and never cleared, so later calls do nothing.
    */
   public static final AtomicBoolean activityFlag = new AtomicBoolean(false);
   public static Activity getTopActivity() {
      return TopActivityHolder.INSTANCE.getTopActivity();
   }

   public static void register(Context context) {
      // the callbacks are registered only once
      if (activityFlag.compareAndSet(false, true)) {
         try {
            context = context.getApplicationContext();
            // If the application context is not an Application, nothing is registered, yet the
            // flag stays set and no later call retries.
            if (context instanceof Application) {
               ((Application)context).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }
         } catch (Throwable e) {
            Logger.w(e);
         }
      }

   }

   public static void setTopActivity(Activity activity) {
      TopActivityHolder.INSTANCE.setTopActivity(activity);
   }

  public static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
      public void onActivityCreated(Activity activity, Bundle bundle) {
      }

      public void onActivityDestroyed(Activity activity) {
      }

      public void onActivityPaused(Activity activity) {
         try {
            // Session calls run off the calling thread, and failures both there and in scheduling
            // are caught, so a lifecycle callback never throws.
            Utils.onBackgroundThread(() -> {
               try {
                  SessionManager.get().pause();
               } catch (Throwable ignored) {
               }

            });
         } catch (Throwable ignored) {
         }

      }

      public void onActivityResumed(Activity activity) {
         try {
            // The top activity is set before the background resume is scheduled; pausing does not
            // clear it.
            TopActivityTracker.setTopActivity(activity);
            Utils.onBackgroundThread(() -> {
               try {
                  SessionManager.get().resume();
               } catch (Throwable ignored) {
               }

            });
         } catch (Throwable ignored) {
         }

      }

      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      public void onActivityStarted(Activity activity) {
         try {
            // The started event also sets it, so the activity is recorded before it resumes.
            TopActivityTracker.setTopActivity(activity);
         } catch (Throwable ignored) {
         }

      }

      public void onActivityStopped(Activity activity) {
      }
   }
}
