package android.a.c.b;

/**
 * Stand-in for Room's InvalidationTracker: only keeps the database and the names of its tables;
 * it tracks no changes.
 */
public class e_2 {
    private final g database;
    private final String[] tableNames;

    public e_2(g database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
