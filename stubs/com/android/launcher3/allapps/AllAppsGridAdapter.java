// Stands in for com.android.launcher3.allapps.AllAppsGridAdapter (the launcher host's all-apps list): its row type.
package com.android.launcher3.allapps;

import unnamed.AppEntry;

public class AllAppsGridAdapter {

    /** A row of the list under its shrunk name (AdapterItem's base). */
    public static class a {
    }

    /** A row of the list. */
    public static class AdapterItem extends a {
        public int position;
        public String sectionName;
        public AppEntry appInfo;
        public int appIndex;

        /** The row of an app. */
        public static AdapterItem asApp(int pos, String sectionName, AppEntry appInfo, int appIndex) {
            AdapterItem item = new AdapterItem();
            item.position = pos;
            item.sectionName = sectionName;
            item.appInfo = appInfo;
            item.appIndex = appIndex;
            return item;
        }
    }
}
