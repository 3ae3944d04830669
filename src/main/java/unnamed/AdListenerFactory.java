package unnamed;

/** The banner loaders' listener: the load events and the banner's impression. */
public interface AdListenerFactory extends BaseAdListener {
    void onAdImpression();
}
