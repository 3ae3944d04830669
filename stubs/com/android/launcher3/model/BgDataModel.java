// Stands in for com.android.launcher3.model.BgDataModel (the launcher host's loaded workspace): holds nothing here.
package com.android.launcher3.model;

public class BgDataModel {
}
