/*
 * Adapts an Android SQLiteStatement to the SqliteStatement interface. insert runs executeInsert,
 * which returns the new row ID or -1 on failure, and updateOrDelete returns the affected row
 * count.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqliteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long insert() {
        return this.statement.executeInsert();
    }

    @Override
    public int updateOrDelete() {
        return this.statement.executeUpdateDelete();
    }
}
