/*
 * Holds four services that are set only through its Builder; any service the builder leaves unset
 * reads as null. Because the class has no setters of its own, a built config changes only through
 * the builder that made it.
 */
package unnamed;

/** The services DelegatingAdsFacade forwards to, as AdBridge assembles them. */
public final class AdsConfig {
    private Tracker eventTracker;
    private AdManager adManager;
    private SavedListProvider savedListProvider;
    private ResourceProvider resourceProvider;

    public Tracker getEventTracker() {
        return eventTracker;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public SavedListProvider getSavedListProvider() {
        return savedListProvider;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public static final class Builder {
        private final AdsConfig config = new AdsConfig();

        public Builder setTracker(Tracker tracker) {
            config.eventTracker = tracker;
            return this;
        }

        public Builder setLoader(AdManager loader) {
            config.adManager = loader;
            return this;
        }

        public Builder setFlowProvider(SavedListProvider provider) {
            config.savedListProvider = provider;
            return this;
        }

        public Builder setDataSource(ResourceProvider provider) {
            config.resourceProvider = provider;
            return this;
        }

        /**
         * Returns the very instance the setters wrote to, not a copy, so setter calls after build
         * still change the config already handed out.
         */
        public AdsConfig build() {
            return config;
        }
    }
}
