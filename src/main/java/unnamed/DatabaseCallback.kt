package unnamed

import android.content.Context
import androidx.room.RoomDatabase

/** The callback SessionDatabase registers with Room; it keeps Room's default create, open and destructive-migration steps. */
class DatabaseCallback(val context: Context) : RoomDatabase.Callback()
