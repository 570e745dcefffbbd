package android.a.c.b;

import android.a.c.a.c_2;
import android.content.Context;

/**
 * Stand-in for Room's DatabaseConfiguration: what a generated database needs to make its open
 * helper.
 */
public class a_2 {
    /** The factory that makes the open helper. */
    public final c_2.c_3 a;
    /** The context the database file belongs to. */
    public final Context b;
    /** The database name. */
    public final String c;

    a_2(c_2.c_3 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
