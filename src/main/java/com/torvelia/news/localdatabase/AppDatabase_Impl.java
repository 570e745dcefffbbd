/*
 * Implements AppDatabase. b turns the supplied configuration plus a schema callback into the
 * returned c_2 object, and c lists the data tables. The three DAO getters each build their
 * implementation on first use, passing this object, then reuse it. The callback's five overrides
 * hold all table SQL: b creates CategoryModel, NewsApiResponse, CategoryData, FavouriteData and
 * room_master_table, and a drops the four data tables. c stores the connection and tells the
 * listeners in b_4, d also tells them, and e compares each table's actual shape with the expected
 * one.
 */
package com.torvelia.news.localdatabase;

import android.a.c.b.e_2;
import android.a.c.b.g;
import android.a.c.b.i;

import com.torvelia.news.application.database.FavouriteDao;
import com.torvelia.news.application.database.FavouriteDaoImpl;
import com.torvelia.news.localdatabase.dao.CategoryDataDao;
import com.torvelia.news.localdatabase.dao.CategoryDataDaoImpl;
import com.torvelia.news.localdatabase.dao.CategoryModelDao;
import com.torvelia.news.localdatabase.dao.CategoryModelDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * All three fields are volatile so the unlocked first read in each getter sees either null or
     * a fully built DAO; each field is written only inside synchronized(this).
     */
    private volatile CategoryModelDao categoryDao;
    private volatile CategoryDataDao categoryDataDao;
    private volatile FavouriteDao favouriteDao;

    @Override
    protected android.a.c.a.c_2 b(android.a.c.b.a_2 configuration) {
        // Changing a table means editing both the CREATE text in b and the expected columns in e
        // together, so the check in e keeps agreeing with what b creates.
        i _openCallback = new i(configuration, new i.a_2(1) {
            @Override
            public void a(android.a.c.a.b_2 _db) {
                // Drops only the four data tables and leaves room_master_table in place; IF EXISTS
                // lets this run even when some of them were never created.
                _db.c("DROP TABLE IF EXISTS `CategoryModel`");
                _db.c("DROP TABLE IF EXISTS `NewsApiResponse`");
                _db.c("DROP TABLE IF EXISTS `CategoryData`");
                _db.c("DROP TABLE IF EXISTS `FavouriteData`");
            }

            @Override
            public void b(android.a.c.a.b_2 _db) {
                // IF NOT EXISTS turns each statement into a no-op for a table already present, so
                // running b again leaves existing rows untouched.
                _db.c("CREATE TABLE IF NOT EXISTS `CategoryModel` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
                // NewsApiResponse is keyed by title, so two articles with the same title collide
                // on the primary key; FavouriteData below has its own id key instead.
                _db.c("CREATE TABLE IF NOT EXISTS `NewsApiResponse` (`author` TEXT, `title` TEXT NOT NULL, `description` TEXT, `url` TEXT, `urlToImage` TEXT, `publishedAt` TEXT, PRIMARY KEY(`title`))");
                _db.c("CREATE TABLE IF NOT EXISTS `CategoryData` (`data` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS `FavouriteData` (`id` TEXT NOT NULL, `author` TEXT, `title` TEXT NOT NULL, `description` TEXT, `url` TEXT, `urlToImage` TEXT, `publishedAt` TEXT, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42 and overwrites any earlier
                // value; the literal written here is the same one passed to i at the end of the
                // constructor call.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7659fefe92e024a34c9b7c0d27fe6674\")");
            }

            @Override
            public void c(android.a.c.a.b_2 _db) {
                // The connection is stored in the inherited field a before anything else, so the
                // call to a(_db) and the listener loop both run with it already set.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.a(_db);
                // When b_4 is null no listener is told; otherwise each element, cast to g.b_2,
                // gets b(_db) in list order. The size is read once, so elements added during the
                // loop are not visited.
                if (AppDatabase_Impl.this.b_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.b_4.size(); _i < _size; _i++) {
                        ((g.b_2) AppDatabase_Impl.this.b_4.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void d(android.a.c.a.b_2 _db) {
                // Same null-guarded walk over b_4 as in c, but calling a(_db) on each listener
                // instead of b(_db).
                if (AppDatabase_Impl.this.b_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.b_4.size(); _i < _size; _i++) {
                        ((g.b_2) AppDatabase_Impl.this.b_4.get(_i)).a(_db);
                    }
                }
            }

            @Override
            protected void e(android.a.c.a.b_2 _db) {
                // For each table, builds the expected description from its columns and empty
                // foreign-key and index sets, then reads the existing one from _db. The boolean
                // and number in each a_3 follow the CREATE text in b: true for NOT NULL columns,
                // and 1 on the primary-key column, 0 elsewhere. For example, CategoryData.data is
                // NOT NULL but not the key, hence true, 0, while its id is both, hence true, 1.
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsCategoryModel = new HashMap<String, android.a.c.b.b.a_2.a_3>(2);
                _columnsCategoryModel.put("id", new android.a.c.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsCategoryModel.put("data", new android.a.c.b.b.a_2.a_3("data", "TEXT", false, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysCategoryModel = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesCategoryModel = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoCategoryModel = new android.a.c.b.b.a_2("CategoryModel", _columnsCategoryModel, _foreignKeysCategoryModel, _indicesCategoryModel);
                final android.a.c.b.b.a_2 _existingCategoryModel = android.a.c.b.b.a_2.a(_db, "CategoryModel");
                // Any mismatch throws IllegalStateException with both descriptions in the message;
                // tables are checked in creation order, so the first mismatch stops the method and
                // later tables go unchecked.
                if (!_infoCategoryModel.equals(_existingCategoryModel)) {
                    throw new IllegalStateException("Migration didn't properly handle CategoryModel(com.torvelia.news.localdatabase.tables.CategoryModel).\n"
                            + " Expected:\n" + _infoCategoryModel + "\n"
                            + " Found:\n" + _existingCategoryModel);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsNewsApiResponse = new HashMap<String, android.a.c.b.b.a_2.a_3>(6);
                _columnsNewsApiResponse.put("author", new android.a.c.b.b.a_2.a_3("author", "TEXT", false, 0));
                _columnsNewsApiResponse.put("title", new android.a.c.b.b.a_2.a_3("title", "TEXT", true, 1));
                _columnsNewsApiResponse.put("description", new android.a.c.b.b.a_2.a_3("description", "TEXT", false, 0));
                _columnsNewsApiResponse.put("url", new android.a.c.b.b.a_2.a_3("url", "TEXT", false, 0));
                _columnsNewsApiResponse.put("urlToImage", new android.a.c.b.b.a_2.a_3("urlToImage", "TEXT", false, 0));
                _columnsNewsApiResponse.put("publishedAt", new android.a.c.b.b.a_2.a_3("publishedAt", "TEXT", false, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysNewsApiResponse = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesNewsApiResponse = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoNewsApiResponse = new android.a.c.b.b.a_2("NewsApiResponse", _columnsNewsApiResponse, _foreignKeysNewsApiResponse, _indicesNewsApiResponse);
                final android.a.c.b.b.a_2 _existingNewsApiResponse = android.a.c.b.b.a_2.a(_db, "NewsApiResponse");
                if (!_infoNewsApiResponse.equals(_existingNewsApiResponse)) {
                    throw new IllegalStateException("Migration didn't properly handle NewsApiResponse(com.torvelia.news.application.model.apimodel.NewsApiResponse).\n"
                            + " Expected:\n" + _infoNewsApiResponse + "\n"
                            + " Found:\n" + _existingNewsApiResponse);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsCategoryData = new HashMap<String, android.a.c.b.b.a_2.a_3>(2);
                _columnsCategoryData.put("data", new android.a.c.b.b.a_2.a_3("data", "TEXT", true, 0));
                _columnsCategoryData.put("id", new android.a.c.b.b.a_2.a_3("id", "TEXT", true, 1));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysCategoryData = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesCategoryData = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoCategoryData = new android.a.c.b.b.a_2("CategoryData", _columnsCategoryData, _foreignKeysCategoryData, _indicesCategoryData);
                final android.a.c.b.b.a_2 _existingCategoryData = android.a.c.b.b.a_2.a(_db, "CategoryData");
                if (!_infoCategoryData.equals(_existingCategoryData)) {
                    throw new IllegalStateException("Migration didn't properly handle CategoryData(com.torvelia.news.application.localdatabase.tables.CategoryData).\n"
                            + " Expected:\n" + _infoCategoryData + "\n"
                            + " Found:\n" + _existingCategoryData);
                }
                final HashMap<String, android.a.c.b.b.a_2.a_3> _columnsFavouriteData = new HashMap<String, android.a.c.b.b.a_2.a_3>(7);
                _columnsFavouriteData.put("id", new android.a.c.b.b.a_2.a_3("id", "TEXT", true, 1));
                _columnsFavouriteData.put("author", new android.a.c.b.b.a_2.a_3("author", "TEXT", false, 0));
                // Unlike in NewsApiResponse, title here is NOT NULL without being the key, so it
                // is true, 0, and id holds the 1.
                _columnsFavouriteData.put("title", new android.a.c.b.b.a_2.a_3("title", "TEXT", true, 0));
                _columnsFavouriteData.put("description", new android.a.c.b.b.a_2.a_3("description", "TEXT", false, 0));
                _columnsFavouriteData.put("url", new android.a.c.b.b.a_2.a_3("url", "TEXT", false, 0));
                _columnsFavouriteData.put("urlToImage", new android.a.c.b.b.a_2.a_3("urlToImage", "TEXT", false, 0));
                _columnsFavouriteData.put("publishedAt", new android.a.c.b.b.a_2.a_3("publishedAt", "TEXT", false, 0));
                final HashSet<android.a.c.b.b.a_2.b_2> _foreignKeysFavouriteData = new HashSet<android.a.c.b.b.a_2.b_2>(0);
                final HashSet<android.a.c.b.b.a_2.d_2> _indicesFavouriteData = new HashSet<android.a.c.b.b.a_2.d_2>(0);
                final android.a.c.b.b.a_2 _infoFavouriteData = new android.a.c.b.b.a_2("FavouriteData", _columnsFavouriteData, _foreignKeysFavouriteData, _indicesFavouriteData);
                final android.a.c.b.b.a_2 _existingFavouriteData = android.a.c.b.b.a_2.a(_db, "FavouriteData");
                if (!_infoFavouriteData.equals(_existingFavouriteData)) {
                    throw new IllegalStateException("Migration didn't properly handle FavouriteData(com.torvelia.news.application.localdatabase.tables.FavouriteData).\n"
                            + " Expected:\n" + _infoFavouriteData + "\n"
                            + " Found:\n" + _existingFavouriteData);
                }
            }
        }, "7659fefe92e024a34c9b7c0d27fe6674");
        // The helper configuration is assembled from configuration.b, configuration.c and the
        // callback above; whatever configuration.a.a returns for it is passed back as is, with
        // nothing cached here.
        final android.a.c.a.c_2.b_2 _sqliteConfig = android.a.c.a.c_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final android.a.c.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected e_2 c() {
        // Names the same four data tables that b creates and a drops, in the same order;
        // room_master_table is not listed.
        return new e_2(this, "CategoryModel", "NewsApiResponse","CategoryData","FavouriteData");
    }

    @Override
    public CategoryModelDao categoryDao() {
        // Double-checked locking: once the field is set, the unlocked read returns at once. The
        // second check inside synchronized(this) stops two racing threads from both building a
        // CategoryModelDaoImpl, so each database object has at most one.
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new CategoryModelDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public CategoryDataDao categoryDataDao() {
        // Same double-checked pattern as categoryDao, creating at most one CategoryDataDaoImpl per
        // database object.
        if (categoryDataDao != null) {
            return categoryDataDao;
        } else {
            synchronized(this) {
                if(categoryDataDao == null) {
                    categoryDataDao = new CategoryDataDaoImpl(this);
                }
                return categoryDataDao;
            }
        }
    }

    @Override
    public FavouriteDao favouriteDao() {
        // Same double-checked pattern again, creating at most one FavouriteDaoImpl per database
        // object.
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized(this) {
                if(favouriteDao == null) {
                    favouriteDao = new FavouriteDaoImpl(this);
                }
                return favouriteDao;
            }
        }
    }
}
