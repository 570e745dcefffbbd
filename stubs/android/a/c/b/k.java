package android.a.c.b;

import android.a.c.a.f;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's SharedSQLiteStatement: one compiled statement of the subclass's SQL, reused
 * by one caller at a time; a caller that finds it in use gets a statement of its own.
 */
public abstract class k {
    private final g database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f shared;

    public k(g database) {
        this.database = database;
    }

    /** The SQL of the statement (createQuery). */
    protected abstract String a();

    /** Gets a compiled statement to bind and run (acquire). */
    public f c() {
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.compile(a());
            }
            return shared;
        }
        return database.compile(a());
    }

    /** Gives back a statement got from {@link #c()} (release). */
    public void a(f statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
