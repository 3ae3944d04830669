/*
 * Reuses TorritorLauncher unchanged as an activity of this package and adds no behaviour of its
 * own.
 */
package com.welnonex;

import app.torritor.TorritorLauncher;

public final class DefaultLauncherActivity extends TorritorLauncher {

}
