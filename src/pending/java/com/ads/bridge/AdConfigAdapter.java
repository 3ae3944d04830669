package com.ads.bridge;

import unnamed.AdConfigSource;
import unnamed.DelegatingAdsFacade;
import unnamed.SettingsFeed;

public final class AdConfigAdapter implements AdConfigSource {

    @Override
    public SettingsFeed observeConfig() {
        return DelegatingAdsFacade.INSTANCE.getSettings();
    }
}
