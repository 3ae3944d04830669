/*
 * Activity-tracker init callback that forwards to a predicate only while registered. register sets
 * active before adding itself to the tracker, and unregister removes it, clears active and drops
 * the predicate.
 */
package unnamed;

import com.android.launcher3.util.ActivityTracker;

import java.util.function.BiPredicate;

public class FilteredListener<T extends com.android.launcher3.c> implements ActivityTracker.InitCallback<T> {

   private BiPredicate<T, Boolean> predicate;
   private final ActivityTracker<T> registry;
   private boolean active;

   public FilteredListener(BiPredicate<T, Boolean> predicate, ActivityTracker<T> registry) {
      active = false;
      this.predicate = predicate;
      this.registry = registry;
   }


   @Override
   public final boolean init(T object, boolean flag) {
      // Before register, or after unregister, this returns false without calling the predicate,
      // which by then may be null.
      if (!active)
         return false;
      return test(object, flag);
   }

   public boolean test(T object, boolean flag) {
      return predicate.test(object, flag);
   }

   public void register() {
      // Set before registering so a callback made during registration already passes.
      active = true;
      registry.registerCallback(this);
   }

   public void unregister() {
      registry.unregisterCallback(this);
      active = false;
      predicate = null;
   }
}
