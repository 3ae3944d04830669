package unnamed;

/** The adapter's helper for building the AdMob requests its loaders send. */
public class AdapterDelegate {
    public final AdRequestFactory requestFactory;

    public AdapterDelegate(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
