/*
 * App-open ad adapter that passes its three constructor arguments to AppOpenAdAdapterBase.
 * getAdMarkup always returns null, and configureAdConfig leaves the AdConfig unchanged.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;

public final class AppOpenAdAdapter extends AppOpenAdAdapterBase {
    public AppOpenAdAdapter(MediationAppOpenAdConfiguration serverParameters, MediationAdLoadCallback mediationAdLoadCallback, AdapterListener vungleApiClient) {
        super(serverParameters, mediationAdLoadCallback, vungleApiClient);
    }

    @Override
    public String getAdMarkup(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        return null;
    }

    @Override
    public void configureAdConfig(AdConfig adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {

    }
}
