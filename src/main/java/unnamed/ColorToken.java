package unnamed;

import android.content.Context;

/** A colour of the launcher's colour table (BucketedValueTable), picked for a UI colour mode. */
public interface ColorToken {
    /** The ARGB colour this token takes from the table in the given mode. */
    int resolve(Context context, BucketedValueTable table, int uiColorMode);
}
