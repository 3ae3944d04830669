package com.app.ui;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class TitleProvider {
}
