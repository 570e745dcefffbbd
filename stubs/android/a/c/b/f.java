package android.a.c.b;

import android.content.Context;

/**
 * Stand-in for Room's Room class: gives the builder that makes a database from its generated
 * class (the database class's name + "_Impl").
 */
public class f {

    /** Starts building the database of the given class, stored in the file with the given name. */
    public static <T extends g> a_3<T> a(Context context, Class<T> databaseClass, String name) {
        return new a_3<>(context, databaseClass, name);
    }

    /** Builder for a database. */
    public static class a_3<T extends g> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        a_3(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** An option that changes nothing here; returns this builder. */
        public a_3<T> a() {
            return this;
        }

        /** Makes the generated database object and initialises it with its configuration. */
        public T b() {
            T database;
            try {
                Class<?> implClass = Class.forName(databaseClass.getName() + "_Impl", true,
                        databaseClass.getClassLoader());
                database = databaseClass.cast(implClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of "
                        + databaseClass.getName() + "_Impl", e);
            }
            database.a(new android.a.c.b.a_2(new android.a.c.a.a.c(), context, name));
            return database;
        }
    }
}
