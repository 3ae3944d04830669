package com.reader.tools;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class ToolsHostActivity extends android.app.Activity {
}
