/*
 * Holds one logging tag, built once by WorkManager's Logger.tagWithPrefix when the class loads.
 */
package unnamed;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        String tagWithPrefix = androidx.work.Logger.tagWithPrefix("ConstraintTracker");
        TAG = tagWithPrefix;
    }

    public static final String getTag() {
        return TAG;
    }

}
