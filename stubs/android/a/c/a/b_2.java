package android.a.c.a;

import android.database.Cursor;

/**
 * Stand-in for the support-sqlite SupportSQLiteDatabase: an open database that the Room stand-in
 * runs its SQL, statements, queries and transactions on.
 */
public interface b_2 {

    /** Runs one SQL statement that returns no rows (execSQL). */
    void c(String sql);

    /** Compiles the given SQL into a reusable statement (compileStatement). */
    f a(String sql);

    /**
     * Runs a query with its arguments bound in order from index 1; a null argument binds NULL.
     */
    Cursor a(String sql, String[] bindArgs);

    /** Begins a transaction on the calling thread (beginTransaction). */
    void a();

    /** Marks the current transaction as successful (setTransactionSuccessful). */
    void b();

    /** Ends the current transaction, committing it only if it was marked successful. */
    void d();
}
