/*
 * Gives ParameterValues a shared default instance, BaseDefaultProvider.INSTANCE, through
 * Companion, plus static helpers in DefaultImpls for implementations.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface DefaultProvider2 extends ParameterValues {
    Companion Companion = DefaultProvider2.Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final DefaultProvider2 defaultProvider = BaseDefaultProvider.INSTANCE;

        public final DefaultProvider2 getDefaultProvider() {
            return defaultProvider;
        }
    }

    public abstract static class DefaultImpls {
      /**
       * Delegates to ParameterValues.DefaultImpls.run with the same arguments.
       */
      public static void initialize(DefaultProvider2 provider, Function2 lazyInitializer) {
         ParameterValues.DefaultImpls.run(provider, lazyInitializer);
      }

      /**
       * Returns the first value listed for fileName, or null when getValues returns null or an
       * empty list.
       */
      public static String resolveFileName(DefaultProvider2 provider, String fileName) {
         java.util.List values = provider.getValues(fileName); return values == null || values.isEmpty() ? null : (String) values.get(0);
      }
   }
}
