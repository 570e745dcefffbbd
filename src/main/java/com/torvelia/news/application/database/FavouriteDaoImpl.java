/*
 * Stores and reads favourite articles in a FavouriteData table, using SQL strings held in this
 * class. The constructor builds two statement helpers over the shared g handle: an insert adapter
 * whose a(f, TitledArticle) fills seven placeholders, and a delete helper. saveFavourite and
 * deleteFavourite place their write between __db.f() and __db.g(), and call __db.h() only after
 * the write returns. getFavourites defers its query into an Observable, while getFavouriteId runs
 * its query at once on the calling thread.
 */
package com.torvelia.news.application.database;

import android.a.c.a.f;
import android.a.c.b.d_2;
import android.a.c.b.g;
import android.a.c.b.j;
import android.a.c.b.k;
import android.database.Cursor;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.section.TitledArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FavouriteDaoImpl implements FavouriteDao {
    private final g __db;

    private final d_2<TitledArticle> __insertionAdapterOfFavouriteData;

    private final k __preparedStmtOfDeleteFavourite;

    public FavouriteDaoImpl(g __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteData = new d_2<TitledArticle>(__db) {
            @Override
            public String a() {
                // INSERT OR REPLACE makes SQLite replace a row that conflicts on a unique key
                // instead of failing. Placeholder order follows the column list, so index 1 fills
                // `id`.
                return "INSERT OR REPLACE INTO `FavouriteData`(`id`,`author`,`title`,`description`,`url`,`urlToImage`,`publishedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f stmt, TitledArticle value) {
                // Index 1 is the `id` column, so the TitledArticle's own title becomes the row
                // key. A null title takes the one-argument a(1) call instead.
                if (value.getTitle() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getTitle());
                }
                NewsApiResponse newsApiResponse = value.getData();
                // A null getData() sends every index from 2 to 7 through the one-argument a call,
                // the same path that a single null field takes below.
                if (newsApiResponse != null) {
                    if (newsApiResponse.getAuthor() == null) {
                        stmt.a(2);
                    } else {
                        stmt.a(2, newsApiResponse.getAuthor());
                    }
                    if (newsApiResponse.getTitle() == null) {
                        stmt.a(3);
                    } else {
                        stmt.a(3, newsApiResponse.getTitle());
                    }
                    if (newsApiResponse.getDescription() == null) {
                        stmt.a(4);
                    } else {
                        stmt.a(4, newsApiResponse.getDescription());
                    }
                    if (newsApiResponse.getUrl() == null) {
                        stmt.a(5);
                    } else {
                        stmt.a(5, newsApiResponse.getUrl());
                    }
                    if (newsApiResponse.getUrlToImage() == null) {
                        stmt.a(6);
                    } else {
                        stmt.a(6, newsApiResponse.getUrlToImage());
                    }
                    if (newsApiResponse.getPublishedAt() == null) {
                        stmt.a(7);
                    } else {
                        stmt.a(7, newsApiResponse.getPublishedAt());
                    }
                } else {
                    stmt.a(2);
                    stmt.a(3);
                    stmt.a(4);
                    stmt.a(5);
                    stmt.a(6);
                    stmt.a(7);
                }
            }
        };
        this.__preparedStmtOfDeleteFavourite = new k(__db) {
            @Override
            public String a() {
                final String _query = "delete from FavouriteData where id= ?";
                return _query;
            }
        };
    }

    @Override
    public io.reactivex.Observable<List<NewsApiResponse>> getFavourites() {
        // Selects six columns but not id, so the returned NewsApiResponse items carry no row key.
        final String _sql = "SELECT author,title,description,url,urlToImage,publishedAt from FavouriteData";
        final j _statement = j.a(_sql, 0);
        // fromCallable runs call() on each subscription, so every subscriber re-reads the table at
        // that moment, and nothing is queried until someone subscribes.
        return io.reactivex.Observable.fromCallable(new Callable<List<NewsApiResponse>>() {
            @Override
            public List<NewsApiResponse> call() throws Exception {
                final Cursor _cursor = __db.a(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a named column is
                    // absent, before any row is read.
                    final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfUrlToImage = _cursor.getColumnIndexOrThrow("urlToImage");
                    final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
                    // The list is presized to the row count. An empty table skips the loop and
                    // returns an empty list.
                    final List<NewsApiResponse> _result = new ArrayList<NewsApiResponse>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewsApiResponse _item;
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        final String _tmpUrlToImage;
                        _tmpUrlToImage = _cursor.getString(_cursorIndexOfUrlToImage);
                        final String _tmpPublishedAt;
                        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                        // Each row becomes one NewsApiResponse, with arguments in the same order
                        // as the SELECT columns.
                        _item = new NewsApiResponse(_tmpAuthor,_tmpTitle,_tmpDescription,_tmpUrl,_tmpUrlToImage,_tmpPublishedAt);
                        _result.add(_item);
                    }
                    if(_result == null) {
                        throw new android.a.c.b.b_2("Query returned empty result set: " + _statement.a());
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading fails.
                    _cursor.close();
                }
            }

            // Each subscription runs call() again, so the statement is released only with the Callable.
            @Override
            protected void finalize() {
                _statement.b();
            }
        });
    }

    @Override
    public String getFavouriteId(String id) {
        final String _sql = "SELECT id FROM FavouriteData where id= ?";
        // The query has one placeholder, for the id argument.
        final j _statement = j.a(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, id);
        }
        final Cursor _cursor = __db.a(_statement);
        try {
            final String _result;
            // Only the first matching row is read, and no match returns null.
            if(_cursor.moveToFirst()) {
                final String _tmp;
                _tmp = _cursor.getString(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // _statement.b() runs here on every exit, including when reading throws, whereas in
            // getFavourites it runs only from finalize.
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void saveFavourite(TitledArticle favouriteData) {
        // Order matters: f() comes before the write, h() runs only if a(favouriteData) returns
        // without throwing, and g() runs in finally on every exit. An exception skips h() and
        // propagates after g().
        __db.f();
        try {
            __insertionAdapterOfFavouriteData.a(favouriteData);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public void deleteFavourite(String id) {
        // The statement comes from c() before f() and goes back through a(_stmt) after g() in
        // finally, so it is handed back even when the delete throws.
        final f _stmt = __preparedStmtOfDeleteFavourite.c();
        __db.f();
        try {
            int _argIndex = 1;
            // A null id takes the one-argument a(1) call, as the other bindings in this class do.
            if (id == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, id);
            }
            // The no-argument a() call follows the binding, and h() is reached only if it returns
            // normally.
            _stmt.a();
            __db.h();
        } finally {
            __db.g();
            __preparedStmtOfDeleteFavourite.a(_stmt);
        }
    }
}
