/*
 * Page binding contract: creates views as key-value flows, holds and exposes state, attaches and
 * clears.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PageBinder {
	
	public void clear();
	
	public Flow<KeyValuePair> createView(ComponentKey context);
	
	public void setState(KeyValuePair state);
	
	public Flow<List<KeyValuePair>> getState();
	
	public void attach(ComponentKey context);
}
