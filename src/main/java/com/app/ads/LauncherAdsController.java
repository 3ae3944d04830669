package com.app.ads;

/** The launcher's ads controller as LauncherAdsControllerProvider makes it (ClassRegistry names it); no caller uses a member. */
public class LauncherAdsController {
}
