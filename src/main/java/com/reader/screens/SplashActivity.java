package com.reader.screens;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class SplashActivity extends android.app.Activity {
}
