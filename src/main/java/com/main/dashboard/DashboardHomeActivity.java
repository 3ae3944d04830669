package com.main.dashboard;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class DashboardHomeActivity extends android.app.Activity {
}
