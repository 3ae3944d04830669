/*
 * Delays a workspace page action until a timer fires. setPendingLayout restarts the timer, with
 * 500 ms for a given CellLayout and 950 ms for null, and onTimeout then acts on whatever layout
 * was last set.
 */
package unnamed;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Workspace;
import com.android.launcher3.o;

public class PageSwitchScheduler implements TimeoutListener {
   private o launcher;
   private CellLayout pendingLayout;
   final long shortDelayMs = 500L;
   final long longDelayMs = 950L;
   DelayedRunnable timer;

   public PageSwitchScheduler(o launcher) {
      this.launcher = launcher;
      this.timer = new DelayedRunnable();
      this.timer.setCallback((TimeoutListener)this);
   }

   public void cancel() {
      this.timer.cancel();
   }

   @Override
   public void onTimeout(DelayedRunnable caller) {
      if (this.pendingLayout != null) {
         Workspace<?> workspace = this.launcher.s2();
         // Calls B0 with the layout's child index only when l0 returns false for it.
         if (!workspace.l0(this.pendingLayout)) {
            workspace.B0(workspace.indexOfChild(this.pendingLayout));
         }
      } else {
         this.launcher.F().l();
      }
   }

   public void setPendingLayout(CellLayout cellLayout) {
      this.timer.cancel();
      this.timer.schedule(cellLayout == null ? 950L : 500L);
      this.pendingLayout = cellLayout;
   }
}
