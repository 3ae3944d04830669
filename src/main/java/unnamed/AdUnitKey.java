package unnamed;

import android.os.Bundle;

/** What every AdMob request of one adapter carries: its request agent and the AdMob adapter's extras. */
public class AdUnitKey {
    private final String agent;
    private final Bundle extras = new Bundle();

    public AdUnitKey(String agent) {
        this.agent = agent;
    }

    public String getAgent() {
        return agent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
