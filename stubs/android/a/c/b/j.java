package android.a.c.b;

/**
 * Stand-in for Room's RoomSQLiteQuery: a query's SQL and the arguments bound to it, run by
 * {@link g#a(j)}.
 */
public class j {
    private final String sql;
    /** The bound arguments, index 1 first; null binds NULL. */
    final String[] bindArgs;

    private j(String sql, int argCount) {
        this.sql = sql;
        this.bindArgs = new String[argCount];
    }

    /** Makes a query for the SQL with the given number of arguments (acquire). */
    public static j a(String sql, int argCount) {
        return new j(sql, argCount);
    }

    /** Binds NULL at the 1-based index (bindNull). */
    public void a(int index) {
        bindArgs[index - 1] = null;
    }

    /** Binds a string at the 1-based index (bindString). */
    public void a(int index, String value) {
        bindArgs[index - 1] = value;
    }

    /** Returns the SQL (getSql). */
    public String a() {
        return sql;
    }

    /**
     * Gives the query back (release). Queries are not pooled here, so this does nothing and the
     * query can still be run again.
     */
    public void b() {
    }
}
