/*
 * Provides one shared database for the app, declared with three DAO accessors.
 * Companion.getInstance reads lazyInstance, a Kotlin Lazy whose initializer is InstanceGetter,
 * which returns InstanceHolder's database. InstanceHolder's static block obtains that database
 * from f, using the application context and "newsApp", the first time the holder class is touched.
 * Every getInstance call therefore returns the same object, and ApplicationInitializer's instance
 * has to be available before the first call.
 */
package com.torvelia.news.localdatabase;

import android.a.c.b.f;
import android.a.c.b.g;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.torvelia.news.ApplicationInitializer;
import com.torvelia.news.application.database.FavouriteDao;
import com.torvelia.news.localdatabase.dao.CategoryDataDao;
import com.torvelia.news.localdatabase.dao.CategoryModelDao;

/**
 * Main database description.
 */
public abstract class AppDatabase extends g {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public abstract FavouriteDao favouriteDao();
    public abstract CategoryModelDao categoryDao();
    public abstract CategoryDataDao categoryDataDao();
    /**
     * LazyKt.lazy without a mode argument is synchronized, so concurrent first getInstance calls
     * run InstanceGetter only once and all receive its result.
     */
    private static final Lazy lazyInstance = LazyKt.lazy((Function0) InstanceGetter.INSTANCE);

    public static final Lazy getLazyInstance() {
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
            // The JVM already runs this block once under class-initialization locking; the lock on
            // AppDatabase.class also excludes any other code synchronized on that class.
            synchronized(AppDatabase.class) {
                Context context = ApplicationInitializer.Companion.getInstance().getApplicationContext();
                db = (AppDatabase) f.a(context, AppDatabase.class, "newsApp").a().b();
            }

            database = db;
        }
    }

    public static final class Companion {
        static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppDatabase.Companion.class), "instance", "getInstance()Lcom/torvelia/news/localdatabase/AppDatabase;"))};


        public final AppDatabase getInstance() {
            Lazy lazy = AppDatabase.getLazyInstance();
            KProperty property = properties[0];
            return (AppDatabase)lazy.getValue();

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
