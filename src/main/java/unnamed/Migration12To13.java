/*
 * Room migration from schema 12 to 13 on the workspec table. Null required_network_type values
 * become 0, and null content_uri_triggers values become an empty blob (x''). Rows that already
 * have values are left unchanged.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration12To13 extends Migration {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        database.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
