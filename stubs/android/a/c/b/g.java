package android.a.c.b;

import android.database.Cursor;

import java.util.List;

/**
 * Stand-in for Room's RoomDatabase: the base of a generated database. It holds the open helper
 * made by the generated code and runs queries, compiled statements and transactions on its
 * database.
 */
public abstract class g {
    /** The open database, set by the generated open callback. */
    protected volatile android.a.c.a.b_2 a;
    /** Callbacks told when the database is created and opened; null when there are none. */
    protected List<b_2> b_4;

    private android.a.c.a.c_2 openHelper;
    private e_2 invalidationTracker;

    /** Makes the open helper and the invalidation tracker from the configuration. */
    void a(android.a.c.b.a_2 configuration) {
        openHelper = b(configuration);
        invalidationTracker = c();
    }

    /** Makes the open helper for the configuration (createOpenHelper). */
    protected abstract android.a.c.a.c_2 b(android.a.c.b.a_2 configuration);

    /** Makes the invalidation tracker (createInvalidationTracker). */
    protected abstract e_2 c();

    /** Called with the database once it is open; there is nothing to set up here. */
    protected void a(android.a.c.a.b_2 database) {
    }

    /** Runs the query with its bound arguments. */
    public Cursor a(j query) {
        return openDatabase().a(query.a(), query.bindArgs);
    }

    /** Compiles the SQL on the open database. */
    android.a.c.a.f compile(String sql) {
        return openDatabase().a(sql);
    }

    /** Begins a transaction on the calling thread (beginTransaction). */
    public void f() {
        openDatabase().a();
    }

    /** Ends the calling thread's transaction (endTransaction). */
    public void g() {
        openDatabase().d();
    }

    /** Marks the calling thread's transaction as successful (setTransactionSuccessful). */
    public void h() {
        openDatabase().b();
    }

    /** Opens the database on first use; afterwards returns the open one. */
    private android.a.c.a.b_2 openDatabase() {
        return openHelper.a();
    }

    /** Callback told when the database is created and when it is opened. */
    public abstract static class b_2 {
        /** Called when the database is created (onCreate). */
        public void a(android.a.c.a.b_2 database) {
        }

        /** Called when the database is opened (onOpen). */
        public void b(android.a.c.a.b_2 database) {
        }
    }
}
