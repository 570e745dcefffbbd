package android.a.c.a.a;

import android.a.c.a.c_2;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for support-sqlite's FrameworkSQLiteOpenHelper: the SupportSQLiteOpenHelper
 * ({@link c_2}) over an android.database.sqlite.SQLiteOpenHelper, whose file lives at
 * context.getDatabasePath(name).
 */
final class b implements c_2 {
    private final OpenHelper helper;

    b(c_2.b_2 configuration) {
        helper = new OpenHelper(configuration.a, configuration.b, configuration.c);
    }

    @Override
    public android.a.c.a.b_2 a() {
        return helper.wrap(helper.getWritableDatabase());
    }

    /** Passes the framework helper's events on to the callback. */
    private static final class OpenHelper extends SQLiteOpenHelper {
        private final c_2.a_2 callback;
        private e wrapped;

        OpenHelper(Context context, String name, c_2.a_2 callback) {
            super(context, name, null, callback.a);
            this.callback = callback;
        }

        /** Wraps the framework database, keeping one wrapper for as long as it stays the same. */
        synchronized e wrap(SQLiteDatabase database) {
            if (wrapped == null || !wrapped.wraps(database)) {
                wrapped = new e(database);
            }
            return wrapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.a(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.a(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A downgrade reaches the upgrade callback here; the real helper's default downgrade
            // callback throws.
            callback.a(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.b(wrap(db));
        }
    }
}
