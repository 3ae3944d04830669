package com.room.database;

// Named only by ClassRegistry's keep list (a .class literal), so it has no members.
public class AppDatabase_Impl {
}
