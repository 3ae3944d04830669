package unnamed;

/** A compiled statement that inserts (answering the new row id) or updates/deletes (answering the rows changed). */
public interface SqliteStatement {
    long insert();

    int updateOrDelete();
}
