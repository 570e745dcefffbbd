package android.a.c.a;

import android.content.Context;

/**
 * Stand-in for the support-sqlite SupportSQLiteOpenHelper: opens a named database file and
 * reports its creation, version changes and every open to a callback.
 */
public interface c_2 {

    /** Returns the open, writable database, creating or opening the file on first use. */
    android.a.c.a.b_2 a();

    /** Callback told when the database is created, changes version, and is opened. */
    abstract class a_2 {
        /** The schema version the database should have. */
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** Called when the database file is new (onCreate). */
        public abstract void a(android.a.c.a.b_2 db);

        /** Called when the stored version differs from {@link #a}, up or down (onUpgrade). */
        public abstract void a(android.a.c.a.b_2 db, int oldVersion, int newVersion);

        /** Called every time the database has been opened (onOpen). */
        public void b(android.a.c.a.b_2 db) {
        }
    }

    /** What an open helper needs: the context, the database name and the callback. */
    final class b_2 {
        public final Context a;
        public final String b;
        public final a_2 c;

        b_2(Context context, String name, a_2 callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }

        /** Starts a configuration for the given context. */
        public static a_3 a(Context context) {
            return new a_3(context);
        }

        /** Builder for {@link b_2}. */
        public static final class a_3 {
            private final Context context;
            private String name;
            private a_2 callback;

            a_3(Context context) {
                this.context = context;
            }

            /** Sets the database name (the file name under the context's database directory). */
            public a_3 a(String name) {
                this.name = name;
                return this;
            }

            /** Sets the callback. */
            public a_3 a(a_2 callback) {
                this.callback = callback;
                return this;
            }

            /** Builds the configuration. */
            public b_2 a() {
                // No checks here; the real builder throws IllegalArgumentException when context or
                // callback is missing.
                return new b_2(context, name, callback);
            }
        }
    }

    /** Makes an open helper from a configuration. */
    interface c_3 {
        c_2 a(b_2 configuration);
    }
}
