package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsManagerAdapter extends TopicsManagerImplBase {
    public TopicsManagerAdapter(Context context) {
        super(context.getSystemService(TopicsManager.class));
    }
}
