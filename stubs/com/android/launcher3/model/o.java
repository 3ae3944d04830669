// Stands in for com.android.launcher3.model.o, Launcher3's BgDataModel under its shrunk name (the launcher host):
// the loaded workspace, which holds nothing here.
package com.android.launcher3.model;

public class o {
}
