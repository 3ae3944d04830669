// Stand-in for the SolarEngine SDK's ad-impression event (com.reyun.solar.engine.infos.SEAdImpEventModel,
// served by no registry): the fields AdImpressionTracker sets.
package com.reyun.solar.engine.infos;

/**
 * Setters only store values; this stub's trackAdImpression ignores the model, so nothing gets
 * reported.
 */
public class SEAdImpEventModel {
    private String adNetworkPlatform;
    private String mediationPlatform;
    private int adType;
    private String adNetworkADID;
    private double ecpm;
    private String currencyType;
    private boolean renderSuccess;

    public void setAdNetworkPlatform(String value) { adNetworkPlatform = value; }
    public void setMediationPlatform(String value) { mediationPlatform = value; }
    public void setAdType(int value) { adType = value; }
    public void setAdNetworkADID(String value) { adNetworkADID = value; }
    public void setEcpm(double value) { ecpm = value; }
    public void setCurrencyType(String value) { currencyType = value; }
    public void setRenderSuccess(boolean value) { renderSuccess = value; }
}
