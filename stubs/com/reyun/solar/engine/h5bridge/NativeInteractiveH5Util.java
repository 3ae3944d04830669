// Stand-in for the SolarEngine SDK's web-page bridge (com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util, served by
// no registry): the app bridges no web page to the SDK, so a data change reaches no page.
package com.reyun.solar.engine.h5bridge;

public class NativeInteractiveH5Util {
    public static void notifyJsDataChange(String key, String value) {
    }
}
