// Stand-in for the SolarEngine SDK's initialization callback (served by no registry).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
