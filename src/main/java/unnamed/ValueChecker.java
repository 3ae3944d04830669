/*
 * Checks a value for a Glide key, or an original value against its processed form, optionally
 * validating size.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;

public interface ValueChecker {

    boolean check(Key key, Object newValue, Options options, boolean validateSize);

    boolean checkValue(Object originalValue, Object processedValue, Options options, DataSource source,
            boolean validateSize);

}
