package com.bsg.z;

/** The app's strings holder as ServiceFactory2 makes it (ClassRegistry names it); no caller uses a member. */
public class AppStrings {
}
