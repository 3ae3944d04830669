/*
 * Observer of Glide resource changes and key removal that also exposes a state object.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.Resource;

public interface StateObserver {

    Object getState();

    void onResourceChanged(Resource resource, DataSource source, boolean oldEntryWasActive);

    void onKeyRemoved(Key key);

}
