/*
 * Holds two flags that ItemsViewModel shares across its loaders. loadTrending sets firstLoad and
 * loadRecent sets refreshRequested, and loadAll reads both to decide which of those loaders to
 * run. Both start false.
 */
package com.lanbetec.dex;

public final class ItemsViewModel$LoadFlags {
    public boolean firstLoad;
    public boolean refreshRequested;

    public final boolean isRefreshRequested() {
        return this.refreshRequested;
    }

    public final boolean isFirstLoad() {
        return this.firstLoad;
    }

    public final void setRefreshRequested(boolean refreshRequested) {
        this.refreshRequested = refreshRequested;
    }

    public final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}
