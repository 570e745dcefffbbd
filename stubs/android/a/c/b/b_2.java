package android.a.c.b;

/**
 * Stand-in for Room's EmptyResultSetException: thrown when a query that must return a result
 * returned none.
 */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
