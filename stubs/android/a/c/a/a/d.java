/*
 * Forwards each bind and execute call unchanged to the wrapped framework statement.
 */
package android.a.c.a.a;

import android.a.c.a.f;
import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for support-sqlite's FrameworkSQLiteStatement: the SupportSQLiteStatement ({@link f})
 * over an android.database.sqlite.SQLiteStatement.
 */
final class d implements f {
    private final SQLiteStatement statement;

    d(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void a(int index) {
        statement.bindNull(index);
    }

    @Override
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public int a() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long b() {
        return statement.executeInsert();
    }
}
