package unnamed;

public final class ConfigSourcePair implements JobProvider {
   public final ViewModelHolder config;
   public final Callback3 source;

   public ConfigSourcePair(ViewModelHolder config, Callback3 source) {
      this.config = config;
      this.source = source;
   }

   /**
    * Returns the source given at construction; config plays no part.
    */
   @Override
   public Callback3 getJob() {
      return this.source;
   }

   public final ViewModelHolder getConfig() {
      return this.config;
   }
}
