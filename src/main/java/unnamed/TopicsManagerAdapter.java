/*
 * Builds the common topics manager implementation from the platform TopicsManager system service
 * obtained through the given context.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

public final class TopicsManagerAdapter extends TopicsManagerImplCommon {
    public TopicsManagerAdapter(Context context) {
        super(context.getSystemService(TopicsManager.class));
    }
}
