/*
 * Supplies settings and a clock as state flows, each holding a current value.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface ResourceProvider {
	public StateFlow getSettings();
	
	public StateFlow getClock();
}
