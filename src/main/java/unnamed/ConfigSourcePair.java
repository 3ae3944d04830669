/*
 * Immutable pair of a ViewModelHolder and a coroutine Job; as a JobProvider it reports that Job
 * through getJob, and getConfig returns the holder.
 */
package unnamed;

public final class ConfigSourcePair implements JobProvider {
   public final ViewModelHolder config;
   public final kotlinx.coroutines.Job source;

   public ConfigSourcePair(ViewModelHolder config, kotlinx.coroutines.Job source) {
      this.config = config;
      this.source = source;
   }

   @Override
   public kotlinx.coroutines.Job getJob() {
      return this.source;
   }

   public final ViewModelHolder getConfig() {
      return this.config;
   }
}
