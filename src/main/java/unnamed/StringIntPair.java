/*
 * Immutable label and priority pair that round-trips through a Bundle, using keys built by
 * Util.intToStringMaxRadix from 0 and 1.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import android.os.Bundle;

public final class StringIntPair {

   public static final String KEY_LABEL = Util.intToStringMaxRadix(0);
   public static final String KEY_PRIORITY = Util.intToStringMaxRadix(1);
   public final String label;
   public final int priority;

   public StringIntPair(String label, int priority) {
      this.label = label;
      this.priority = priority;
   }

   public static StringIntPair fromBundle(Bundle bundle) {
      // A missing label makes checkNotNull throw, while a missing priority reads as 0, the default
      // of Bundle.getInt.
      String label = (String)Assertions.checkNotNull(bundle.getString(KEY_LABEL));
      return new StringIntPair(label, bundle.getInt(KEY_PRIORITY));
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putString(KEY_LABEL, this.label);
      bundle.putInt(KEY_PRIORITY, this.priority);
      return bundle;
   }
}
