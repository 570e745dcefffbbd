package android.a.c.b;

import android.a.c.a.f;

/**
 * Stand-in for Room's EntityInsertionAdapter: inserts one entity with the subclass's INSERT
 * statement ({@link k#a()}) and its binding of the entity's fields.
 */
public abstract class d_2<T> extends k {
    public d_2(g database) {
        super(database);
    }

    /** Binds the entity's fields to the statement's arguments. */
    protected abstract void a(f statement, T entity);

    /** Inserts the entity. */
    public final void a(T entity) {
        f statement = c();
        try {
            a(statement, entity);
            statement.b();
        } finally {
            a(statement);
        }
    }
}
