package com.reader.core;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class CoreHostActivity extends android.app.Activity {
}
