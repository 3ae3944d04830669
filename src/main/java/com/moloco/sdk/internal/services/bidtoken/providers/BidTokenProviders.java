/*
 * Builds the bid-token provider set as one composite: Factory.create hands BidTokenProvidersImpl a
 * list of eleven providers, each wired to a service taken from ServiceLocator. The ILRD provider
 * gets a method reference instead of a service instance, so its ILRD service is looked up only
 * when the provider calls it. Every other dependency is read from ServiceLocator while create
 * runs, and each call builds new provider objects.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.internal.ilrd.IlrdService;
import com.moloco.sdk.internal.services.bidtoken.PrivacyService;
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;
import com.moloco.sdk.service_locator.ServiceLocator;

public interface BidTokenProviders extends BidTokenProvider {
    /**
     * Companion points at the shared Factory instance, so callers write
     * BidTokenProviders.Companion.create().
     */
    Factory Companion = Factory.INSTANCE;

    /**
     * Factory that defines which implementation of {@link BidTokenProviders} will be used.
     */
    final class Factory {

        public static final Factory INSTANCE = new Factory();

        public final BidTokenProviders create() {
            // The providers go into the composite in this listed order; the two context-based
            // providers each read ServiceLocator's context separately.
            return new BidTokenProvidersImpl(kotlin.collections.CollectionsKt.listOf(new BidTokenProvider[]{
                new StaticInfoProvider(),
                new PrivacyProvider(new PrivacyService(new InternalMolocoPrivacySettingsImpl(ServiceLocator.INSTANCE.getContext()))),
                new MemoryInfoProvider(ServiceLocator.AndroidModule.INSTANCE.getActivityManager()),
                new ContextInfoProvider(ServiceLocator.INSTANCE.getContext()),
                new AppInfoProvider(ServiceLocator.AppModule.INSTANCE.getAppInfoService()),
                new NetworkInfoProvider(ServiceLocator.InfoModule.INSTANCE.getNetworkInfoService()),
                new SystemInfoProvider(ServiceLocator.AndroidModule.INSTANCE.getSystemInfoService()),
                new MediaInfoProvider(ServiceLocator.InfoModule.INSTANCE.getScreenInfoService(), ServiceLocator.InfoModule.INSTANCE.getAudioInfoService()),
                new LocaleInfoProvider(ServiceLocator.InfoModule.INSTANCE.getLocaleInfoService()),
                new DeviceInfoProvider(ServiceLocator.InfoModule.INSTANCE.getDeviceInfoService()),
                new IlrdProvider(BidTokenProviders.Factory::getEventTracker)
            }));
        }

        /**
         * Static so it can serve as the IlrdProvider supplier; it reads the SDK components on each
         * call instead of caching the service.
         */
        public static IlrdService getEventTracker() {
            return ServiceLocator.SdkModule.INSTANCE.getComponents().getIlrdService();
        }
    }
}
