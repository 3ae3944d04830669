// Stands in for com.android.launcher3.n, Launcher3's InvariantDeviceProfile under its shrunk name (the launcher
// host's grid settings, not served by the registries); the stand-in launcher has no grid, so it holds nothing.
package com.android.launcher3;

public class n {
    // InvariantDeviceProfile.GridOption: the grid a preference's default is chosen for (nothing read from it here).
    public static class b {
    }
}
