package android.a.c.a;

/**
 * Stand-in for the support-sqlite SupportSQLiteStatement: a compiled statement whose arguments
 * are bound by 1-based index before it runs.
 */
public interface f {

    /** Binds NULL at the given index (bindNull). */
    void a(int index);

    /** Binds a string at the given index (bindString). */
    void a(int index, String value);

    /** Binds a long at the given index (bindLong). */
    void a(int index, long value);

    /** Runs an UPDATE or DELETE and returns the number of rows changed (executeUpdateDelete). */
    int a();

    /** Runs an INSERT and returns the new row id, or -1 on failure (executeInsert). */
    long b();
}
