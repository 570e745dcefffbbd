/*
 * Stores and reads NewsSection rows in the CategoryData table, keeping each section's article list
 * as one JSON string in the data column through PrimaryListConverter. The constructor builds an
 * insertion adapter whose SQL and value-binding overrides are used by insert. insert wraps the
 * adapter call between __db.f() and __db.h(), with __db.g() in finally. getDataById binds the id
 * to a query once, then returns an Observable whose Callable runs that query on every subscription
 * and maps each row back to a NewsSection.
 */
package com.torvelia.news.localdatabase.dao;

import io.reactivex.Observable;

import android.a.c.a.f;
import android.a.c.b.c_2;
import android.a.c.b.d_2;
import android.a.c.b.g;
import android.a.c.b.j;
import android.database.Cursor;

import com.torvelia.news.application.decoration.PrimaryListConverter;
import com.torvelia.news.application.section.NewsSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CategoryDataDaoImpl implements CategoryDataDao {
  private final g __db;

  private final d_2<NewsSection> __insertionAdapterOfCategoryData;

  private final c_2<NewsSection> __deletionAdapterOfCategoryData;

  // Converts the article list to and from the stored "data" column.
  private final PrimaryListConverter converter = new PrimaryListConverter();

  public CategoryDataDaoImpl(g __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryData = new d_2<NewsSection>(__db) {
      @Override
      public String a() {
        // INSERT OR REPLACE makes SQLite replace a row that clashes on a unique key instead of
        // failing, so saving a section again under an existing key overwrites it.
        return "INSERT OR REPLACE INTO `CategoryData`(`data`,`id`) VALUES (?,?)";
      }

      @Override
      public void a(f stmt, NewsSection value) {
        // Argument 1 is the data column and argument 2 the id, matching the column order in the
        // SQL above; a null value takes the one-argument call instead.
        final String _tmp;
        _tmp = converter.toJson(value.articles);
        if (_tmp == null) {
          stmt.a(1);
        } else {
          stmt.a(1, _tmp);
        }
        if (value.getSectionId() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getSectionId());
        }
      }
    };
    this.__deletionAdapterOfCategoryData = new c_2<NewsSection>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `CategoryData` WHERE `id` = ?";
      }
    };
  }


  @Override
  public Observable<List<NewsSection>> getDataById(String id) {
    final String _sql = "SELECT * FROM CategoryData where id= ?";
    final j _statement = j.a(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    // The bound statement is held as long as the Callable, which runs on each subscription.
    return Observable.fromCallable(new Callable<List<NewsSection>>() {
      @Override
      public List<NewsSection> call() {
        final Cursor cursor = __db.a(_statement);
        try {
          // Columns are found by name, so the query's column order does not matter, and a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfItems = cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfNewsSectionId = cursor.getColumnIndexOrThrow("id");
          // The list is sized by the row count, so 3 matching rows give a list of 3 sections in
          // cursor order.
          final List<NewsSection> _result = new ArrayList<NewsSection>(cursor.getCount());
          while(cursor.moveToNext()) {
            final String _tmpNewsSectionId;
            _tmpNewsSectionId = cursor.getString(_cursorIndexOfNewsSectionId);
            final NewsSection _item;
            // Only the id goes through the constructor; the articles are set afterward from the
            // decoded data column.
            _item = new NewsSection(_tmpNewsSectionId);
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfItems);
             _item.articles = converter.fromJson(_tmp);
                _result.add(_item);
          }
          if (_result == null) {
            throw new android.a.c.b.b_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          cursor.close();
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
  public void insert(NewsSection categoryData) {
    // __db.g() sits in finally so it runs even when the adapter throws, and in that case __db.h()
    // is skipped.
    __db.f();
    try {
      __insertionAdapterOfCategoryData.a(categoryData);
      __db.h();
    } finally {
      __db.g();
    }
  }


}
