// Stand-in for the SolarEngine SDK's attribution listener (served by no registry).
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
