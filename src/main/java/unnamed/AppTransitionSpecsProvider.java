/*
 * Exposes a lazily loaded list of app transition specs through a binder future. The first get()
 * posts a FutureTask wrapping loadSpecs to the handler, blocks until it completes, and converts
 * each AppTransitionSpec into an array with toAnimationSpec. Any exception from loading, waiting
 * or converting makes get() return null.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;
import android.view.AppTransitionAnimationSpec;
import android.view.IAppTransitionAnimationSpecsFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class AppTransitionSpecsProvider {
   private final Handler handler;
   /**
    * Runs loadSpecs on the handler's thread once posted, and is set to null after the first
    * completed get().
    */
   private FutureTask<List<AppTransitionSpec>> specsTask;
   private final IAppTransitionAnimationSpecsFuture specsFuture;

   public AppTransitionSpecsProvider(Handler handler) {
      this.handler = handler;
      this.specsTask = new FutureTask(new Callable<List<AppTransitionSpec>>() {
         @Override
         public List<AppTransitionSpec> call() throws Exception {
            return AppTransitionSpecsProvider.this.loadSpecs();
         }
      });
      this.specsFuture = new IAppTransitionAnimationSpecsFuture.Stub() {
         @Override
         public AppTransitionAnimationSpec[] get() throws RemoteException {
            try {
               // The task is posted only while it is not done. FutureTask.run does nothing once
               // the task has started, so a second post cannot run loadSpecs twice.
               if (!AppTransitionSpecsProvider.this.specsTask.isDone()) {
                  AppTransitionSpecsProvider.this.handler.post(AppTransitionSpecsProvider.this.specsTask);
               }
               List<AppTransitionSpec> specs = AppTransitionSpecsProvider.this.specsTask.get();
               // The task is dropped after the first fetch; later calls end in the catch and return null.
               AppTransitionSpecsProvider.this.specsTask = null;
               if (specs == null) {
                  return null;
               } else {
                  AppTransitionAnimationSpec[] specArray = new AppTransitionAnimationSpec[specs.size()];

                  for(int i = 0; i < specs.size(); ++i) {
                     specArray[i] = specs.get(i).toAnimationSpec();
                  }

                  return specArray;
               }
            } catch (Exception e) {
               return null;
            }
         }
      };
   }

   /**
    * Runs on the handler's thread when the task is posted. A null result is passed on by get() as
    * null.
    */
   public abstract List<AppTransitionSpec> loadSpecs();

   public final IAppTransitionAnimationSpecsFuture getSpecsFuture() {
      return this.specsFuture;
   }
}
