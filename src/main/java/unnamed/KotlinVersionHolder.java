/*
 * Singleton that exposes a fixed Kotlin version, 2.2.0, building a new instance on each call.
 */
package unnamed;

import kotlin.KotlinVersion;

import org.jetbrains.annotations.NotNull;

public final class KotlinVersionHolder {
   @NotNull
   public static final KotlinVersionHolder INSTANCE = new KotlinVersionHolder();

   public static final KotlinVersion getKotlinVersion() {
      KotlinVersion version = new KotlinVersion(2, 2, 0);
      return version;
   }
}
