// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class DeviceInfoProvider implements BidTokenProvider {
    private final com.moloco.sdk.internal.services.DeviceInfoService service;

    public DeviceInfoProvider(com.moloco.sdk.internal.services.DeviceInfoService service) {
        this.service = service;
    }
}
