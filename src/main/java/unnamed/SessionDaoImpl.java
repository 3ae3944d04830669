/*
 * Holds the Room database that this SessionDao implementation was constructed with.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room's implementation of SessionDao, made by SessionDatabase_Impl. */
public final class SessionDaoImpl implements SessionDao {
    public final RoomDatabase database;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns an empty list, because this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
