/*
 * Forwards each call to the one framework database it holds; wraps lets the open helper reuse this
 * wrapper while that database stays the same.
 */
package android.a.c.a.a;

import android.a.c.a.b_2;
import android.a.c.a.f;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Stand-in for support-sqlite's FrameworkSQLiteDatabase: the SupportSQLiteDatabase
 * ({@link b_2}) over an android.database.sqlite.SQLiteDatabase.
 */
final class e implements b_2 {
    private final SQLiteDatabase database;

    e(SQLiteDatabase database) {
        this.database = database;
    }

    /** True if this wraps the given framework database. */
    boolean wraps(SQLiteDatabase database) {
        return this.database == database;
    }

    @Override
    public void c(String sql) {
        database.execSQL(sql);
    }

    @Override
    public f a(String sql) {
        return new d(database.compileStatement(sql));
    }

    @Override
    public Cursor a(String sql, final String[] bindArgs) {
        // The arguments are bound on the framework query itself, so NULL can be bound as well.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery query) {
                for (int i = 0; i < bindArgs.length; i++) {
                    if (bindArgs[i] == null) {
                        query.bindNull(i + 1);
                    } else {
                        query.bindString(i + 1, bindArgs[i]);
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
    }

    @Override
    public void a() {
        database.beginTransaction();
    }

    @Override
    public void b() {
        database.setTransactionSuccessful();
    }

    @Override
    public void d() {
        database.endTransaction();
    }
}
