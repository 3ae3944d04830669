package com.reader.screens;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class ScreensHostActivity extends android.app.Activity {
}
