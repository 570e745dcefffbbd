package com.torvelia.news.localdatabase;

import android.a.c.b.f;
import android.a.c.b.g;
import android.content.Context;

import b.c.b.d_2;
import b.c.b.j;
import b.c.b.k;
import b.e.e_2;

import com.torvelia.news.ApplicationInitializer;
import com.torvelia.news.application.database.FavouriteDao;
import com.torvelia.news.localdatabase.dao.CategoryDataDao;
import com.torvelia.news.localdatabase.dao.CategoryModelDao;

/**
 * Main database description.
 */
public abstract class AppDatabase extends g {

    /**
     * Created with a null constructor marker because the no-argument constructor is private; this
     * is the only instance.
     */
    public static final Companion companion = new Companion((d_2)null);
    public abstract FavouriteDao newsDao();
    public abstract CategoryModelDao categoryDao();
    public abstract CategoryDataDao favouriteDao();
    /**
     * Lazy holder whose supplier reads InstanceHolder, so the database is not built until the
     * first getInstance call.
     */
    private static final b.b_2 lazyInstance = b.c_2.a((b.c.a.a_2) InstanceGetter.INSTANCE);

    public static final b.b_2 getLazyInstance() {
        return lazyInstance;
    }

    // Builds the database once, on first access.
    static final class InstanceHolder {
        public static final AppDatabase.InstanceHolder INSTANCE = new AppDatabase.InstanceHolder();
        private static final AppDatabase database;

        public final AppDatabase getDatabase() {
            return database;
        }

        static {
            AppDatabase db = (AppDatabase)null;
            // Locks on the class while building, so this build cannot run alongside other code
            // that synchronizes on AppDatabase.class.
            synchronized(AppDatabase.class) {
                Context context = ApplicationInitializer.Companion.getInstance().getApplicationContext();
                // Builds the database file "newsApp" from the application context, so the instance
                // is not tied to any activity. The a() call in the chain is made before b() builds
                // it.
                db = (AppDatabase) f.a(context, AppDatabase.class, "newsApp").a().b();
            }

            database = db;
        }
    }

    public static final class Companion {
        /**
         * Property metadata for "instance". getInstance reads it, but the result does not affect
         * what is returned.
         */
        static final e_2[] properties = new e_2[]{(e_2) k.a(new j(k.a(AppDatabase.Companion.class), "instance", "getInstance()Lcom/torvelia/news/localdatabase/AppDatabase;"))};


        public final AppDatabase getInstance() {
            b.b_2 lazy = AppDatabase.getLazyInstance();
            e_2 property = properties[0];
            // Every caller gets the same AppDatabase held by the lazy holder.
            return (AppDatabase)lazy.a();

        }

        private Companion() {
        }

        public Companion(d_2 $constructor_marker) {
            this();
        }
    }
}
