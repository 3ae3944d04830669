// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter;

public final class PAGMErrorModel {
    private final int errorCode;
    private final String errorMessage;

    public PAGMErrorModel(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
