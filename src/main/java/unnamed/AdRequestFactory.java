/*
 * Builds Google Mobile Ads requests that all carry the request agent and the AdMob adapter extras
 * bundle from the shared AdUnitKey; createBuilder applies both, and the other methods build from
 * it.
 */
package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdUnitKey config;

    public AdRequestFactory(AdUnitKey config) {
        this.config = config;
    }

    public AdRequest createRequest() {
        return this.createBuilder().build();
    }

    public AdRequest createRequestWithAdString(String adString) {
        // An empty ad string gives a plain request, and a null one throws from isEmpty.
        if (adString.isEmpty()) {
            return this.createRequest();
        }
        return this.createBuilder().setAdString(adString).build();
    }

    public AdRequest.Builder createBuilder() {
        return new AdRequest.Builder().setRequestAgent(this.config.getAgent()).addNetworkExtrasBundle(
                AdMobAdapter.class, this.config.getExtras());
    }
}
