// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class MediaInfoProvider implements BidTokenProvider {
    private final com.moloco.sdk.internal.services.ScreenInfoService screenInfoService;
    private final com.moloco.sdk.internal.services.AudioInfoService audioInfoService;

    public MediaInfoProvider(com.moloco.sdk.internal.services.ScreenInfoService screenInfoService, com.moloco.sdk.internal.services.AudioInfoService audioInfoService) {
        this.screenInfoService = screenInfoService;
        this.audioInfoService = audioInfoService;
    }
}
