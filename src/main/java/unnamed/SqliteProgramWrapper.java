package unnamed;

import android.database.sqlite.SQLiteProgram;

/** Holds a compiled framework SQLite program. */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
