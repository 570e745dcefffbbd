package android.a.c.a.a;

import android.a.c.a.c_2;

/**
 * Stand-in for support-sqlite's FrameworkSQLiteOpenHelperFactory: the default open-helper
 * factory ({@link c_2.c_3}), making helpers over android.database.sqlite.SQLiteOpenHelper.
 */
public final class c implements c_2.c_3 {
    @Override
    public c_2 a(c_2.b_2 configuration) {
        return new b(configuration);
    }
}
