/*
 * Callbacks for items added to or removed from an activity, plus a hook run before an action.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface ActivityItemListener {
	
	public void onItemsAdded(Activity context, List list);
	
	public void onItemsRemoved(Activity context, List list);
	
	/**
	 * By default nothing animates: onAnimationEnd runs at once and onAnimationStart is never
	 * called.
	 */
	default void prepareAction(Activity context, List list, Runnable onAnimationEnd, Runnable onAnimationStart) {
		onAnimationEnd.run();
	}
}
