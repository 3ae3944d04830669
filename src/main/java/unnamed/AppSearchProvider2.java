/*
 * Searches the launcher's apps by title and delivers the matches asynchronously. search queues a
 * model update task that filters AllAppsList.data on the model's thread. That task then posts the
 * list, together with the original query, to the callback through a Handler on the worker
 * executor's looper. cancel(true) drops results still waiting on that handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.allapps.AllAppsGridAdapter;
import com.android.launcher3.model.AllAppsList;
import com.android.launcher3.model.BaseModelUpdateTask;
import com.android.launcher3.model.BgDataModel;

import java.util.ArrayList;
import java.util.List;

public class AppSearchProvider2  implements Searcher<AllAppsGridAdapter.AdapterItem> {

   /**
    * Callbacks run on the worker looper's thread, and this handler's queue is what cancel clears.
    */
   private final Handler handler;
   private final LauncherAppState launcher;

   public AppSearchProvider2(Context context) {
      launcher = LauncherAppState.getInstance(context);
      handler = new Handler(AppExecutors.WORKER_EXECUTOR.getLooper());
   }

   // Returns at most five apps whose title matches the query.
   private static ArrayList<AllAppsGridAdapter.AdapterItem> filterApps(List<AppEntry> apps, String query) {
      String lowerQuery = query.toLowerCase();
      ArrayList<AllAppsGridAdapter.AdapterItem> results = new ArrayList<>();
      StringMatcher.MatchContext matchContext = StringMatcher.MatchContext.obtain();
      int size = apps.size();
      int resultCount = 0;

      // Keeps list order: with ten matching apps, the first five found in apps are returned.
      for (int index = 0; index < size && resultCount < 5; index++) {
         AppEntry app = apps.get(index);
         if (StringMatcher.matches(lowerQuery, app.title.toString(), matchContext)) {
            // resultCount, which runs from 0 to 4, fills both the first and the last argument.
            results.add(AllAppsGridAdapter.AdapterItem.asApp(resultCount, "", app, resultCount));
            resultCount++;
         }
      }

      return results;
  }

   @Override
   public void cancel(boolean interruptActiveRequests) {
      if (interruptActiveRequests) {
         // Clears every pending post, but a model task that is already queued still runs its
         // filter; passing false removes nothing.
         this.handler.removeCallbacksAndMessages(null);
     }

  }

   public ArrayList<AllAppsGridAdapter.AdapterItem> filter(List<AppEntry> apps, String query) {
      return filterApps(apps, query);
  }

   @Override
   public void search(final String query, final ResultCallback<AllAppsGridAdapter.AdapterItem> callback) {
      this.launcher.getModel().enqueueModelUpdateTask(new BaseModelUpdateTask() {
         @Override
         public void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList apps) {
            ArrayList results = filter(apps.data, query);
            handler.post(() -> callback.onResult(query, results));
        }
     });
  }
}
