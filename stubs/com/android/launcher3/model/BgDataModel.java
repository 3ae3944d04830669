// Stands in for com.android.launcher3.model.BgDataModel (the launcher host's loaded workspace) under its own name:
// the model.o stand-in; holds nothing here.
package com.android.launcher3.model;

public class BgDataModel extends o {
}
