package android.a.c.b.b;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for Room's TableInfo: a table's name, columns, foreign keys and indices, as the
 * generated code expects them or as read from the database, compared with equals.
 */
public class a_2 {
    private final String name;
    private final Map<String, a_3> columns;
    private final Set<b_2> foreignKeys;
    private final Set<d_2> indices;

    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Reads the table's columns from the database (PRAGMA table_info). A missing table gives no
     * columns. Foreign keys and indices are not read and come back empty.
     */
    public static a_2 a(android.a.c.a.b_2 db, String tableName) {
        Map<String, a_3> columns = new HashMap<>();
        Cursor cursor = db.a("PRAGMA table_info(`" + tableName + "`)", new String[0]);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(nameIndex);
                columns.put(columnName, new a_3(columnName, cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getInt(pkIndex)));
            }
        } finally {
            cursor.close();
        }
        return new a_2(tableName, columns, Collections.<b_2>emptySet(),
                Collections.<d_2>emptySet());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** One column: its name, declared type, NOT NULL, and position in the primary key (0: none). */
    public static class a_3 {
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof a_3)) {
                return false;
            }
            a_3 other = (a_3) o;
            return name.equals(other.name) && Objects.equals(type, other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    /** A foreign key (only the type: none are declared or read). */
    public static class b_2 {
    }

    /** An index (only the type: none are declared or read). */
    public static class d_2 {
    }
}
