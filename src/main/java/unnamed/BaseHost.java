/*
 * Abstract overlay base that switches itself to delayed mode when built and holds a replaceable
 * AdRevenueInfo reference behind final accessors.
 */
package unnamed;

public abstract class BaseHost extends BaseOverlay {
    public AdRevenueInfo dataStore;

    public BaseHost(AdConfig2 adConfig2) {
        super(adConfig2);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        setDelayed(true);
    }

    public final AdRevenueInfo getDataStore() {
        return this.dataStore;
    }

    public final void setDataStore(AdRevenueInfo adRevenueInfo) {
        this.dataStore = adRevenueInfo;
    }
}
