package unnamed;

/** ServiceLocator3's logger and analytics settings; no analytics provider is set by default. */
public class LoggerFactory {
   public ValueProvider analyticsProvider;

   public ValueProvider getAnalyticsProvider() {
      return analyticsProvider;
   }
}
