package android.a.c.b;

/**
 * Stand-in for Room's RoomOpenHelper: the open-helper callback that creates a new database's
 * tables, drops and recreates them when the version changes, and on every open checks the
 * tables' layout before telling the generated code the database is open.
 */
public class i extends android.a.c.a.c_2.a_2 {
    private final a_2 delegate;
    private final String identityHash;

    public i(android.a.c.b.a_2 configuration, a_2 delegate, String identityHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    @Override
    public void a(android.a.c.a.b_2 db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void a(android.a.c.a.b_2 db, int oldVersion, int newVersion) {
        delegate.a(db);
        delegate.b(db);
    }

    @Override
    public void b(android.a.c.a.b_2 db) {
        delegate.e(db);
        delegate.c(db);
    }

    /** The generated code's side of the open helper (RoomOpenHelper.Delegate). */
    public abstract static class a_2 {
        private final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Drops all tables (dropAllTables). */
        public abstract void a(android.a.c.a.b_2 db);

        /** Creates all tables (createAllTables). */
        public abstract void b(android.a.c.a.b_2 db);

        /** Called when the database is open (onOpen). */
        public abstract void c(android.a.c.a.b_2 db);

        /** Called after the tables of a new database were created (onCreate). */
        protected abstract void d(android.a.c.a.b_2 db);

        /** Checks the tables' layout, throwing IllegalStateException on a mismatch. */
        protected abstract void e(android.a.c.a.b_2 db);
    }
}
