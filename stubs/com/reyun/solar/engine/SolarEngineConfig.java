// Stand-in for the SolarEngine SDK's configuration (com.reyun.solar.engine.SolarEngineConfig, served by no
// registry): its builder's debug and log switches and the attribution listener.
package com.reyun.solar.engine;

public class SolarEngineConfig {
    private final boolean logEnabled;
    private OnAttributionListener onAttributionListener;

    private SolarEngineConfig(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.onAttributionListener = listener;
    }

    public OnAttributionListener getOnAttributionListener() {
        return onAttributionListener;
    }

    public static class Builder {
        public boolean debug;
        private boolean logEnabled;

        public Builder logEnabled() {
            this.logEnabled = true;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(logEnabled);
        }
    }
}
