package unnamed;

/** One AdMob placement a loader serves: the app's placement id and the network's ad unit id. */
public class AdSettings {
    private final String placementId;
    private final String adUnitId;

    public AdSettings(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
