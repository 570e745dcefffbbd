package android.a.c.b;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter: a shared statement built from the
 * subclass's SQL ({@link k#a()}).
 */
public abstract class c_2<T> extends k {
    public c_2(g database) {
        super(database);
    }
}
