package unnamed;

import android.content.Context;

/** A launcher state that knows how long its own settle animation lasts. */
public interface StateDuration {
    long getDuration(Context context);
}
