/*
 * Persists CategoryModel rows in the CategoryModel table, storing each model's article list as a
 * JSON string in the data column through SecondaryListConverter. insert runs the insertion adapter
 * between __db.f() and __db.h(), with __db.g() in finally. getAll returns an Observable that
 * queries every row each time it is consumed. getFirst instead queries on the calling thread and
 * returns a single model or null. Both read paths look up the id and data columns by name and
 * decode data the same way.
 */
package com.torvelia.news.localdatabase.dao;

import io.reactivex.Observable;

import android.a.c.a.f;
import android.a.c.b.c_2;
import android.a.c.b.d_2;
import android.a.c.b.g;
import android.a.c.b.j;
import android.database.Cursor;

import com.torvelia.news.application.decoration.SecondaryListConverter;
import com.torvelia.news.application.model.Article;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CategoryModelDaoImpl implements CategoryModelDao {
  private final g __db;

  private final d_2<CategoryModel> __insertionAdapterOfCategoryModel;

  private final c_2<CategoryModel> __deletionAdapterOfCategoryModel;

  // Converts the article list to and from the stored "data" column.
  private final SecondaryListConverter converter = new SecondaryListConverter();

  public CategoryModelDaoImpl(g __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new d_2<CategoryModel>(__db) {
      @Override
      public String a() {
        // INSERT OR REPLACE lets SQLite overwrite a row that clashes on a unique key, so saving a
        // model again under an existing key replaces it rather than failing.
        return "INSERT OR REPLACE INTO `CategoryModel`(`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void a(f stmt, CategoryModel value) {
        // The id is a primitive int, so it is passed with no null branch; only the JSON column
        // below needs the one-argument call for null.
        stmt.a(1, value.getCategoryId());
        String _tmp;
        _tmp = converter.toJson(value.getItems());
        if (_tmp == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCategoryModel = new c_2<CategoryModel>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `CategoryModel` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Observable<List<CategoryModel>> getAll() {
    final String _sql = "SELECT * FROM CategoryModel";
    final j _statement = j.a(_sql, 0);
    // The query is deferred inside a Callable, so it runs only when the returned Observable is consumed and
    // each run reads the table afresh.
    return Observable.fromCallable(new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() {
        final Cursor cursor = __db.a(_statement);
        try {
          final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfItems = cursor.getColumnIndexOrThrow("data");
          // One CategoryModel is built per row, so an empty table yields an empty list rather than
          // an error.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(cursor.getCount());
          while(cursor.moveToNext()) {
            final CategoryModel _item;
            _item = new CategoryModel();
            final int _tmpId;
            // The id is read back with getInt, the same int type the insertion adapter writes.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _item.setCategoryId(_tmpId);
            final List<Article> _tmpItems;
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfItems);
              // A row's data string goes through the same converter that produced it on insert, so
              // the stored JSON must match SecondaryListConverter's format.
              _tmpItems = converter.fromJson(_tmp);
            _item.setItems(_tmpItems);
            _result.add(_item);
          }
          if (_result == null) {
            throw new android.a.c.b.b_2("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          // Closing the cursor runs even when mapping a row throws.
          cursor.close();
        }
      }

      // Each run reads through the statement, so it is released only with the Callable.
      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public void insert(CategoryModel categoryModel) {
    __db.f();
    try {
      __insertionAdapterOfCategoryModel.a(categoryModel);
      __db.h();
    } finally {
      __db.g();
    }
  }


  @Override
  public CategoryModel getFirst() {
    // With limit 1 at most one row comes back, so moveToFirst below decides between one model and
    // null.
    final String _sql = "SELECT * FROM CategoryModel limit 1";
    final j _statement = j.a(_sql, 0);
    final Cursor cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItems = cursor.getColumnIndexOrThrow("data");
      final CategoryModel _result;
      if(cursor.moveToFirst()) {
        _result = new CategoryModel();
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        _result.setCategoryId(_tmpId);
        final List<Article> _tmpItems;
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfItems);
          _tmpItems = converter.fromJson(_tmp);
        _result.setItems(_tmpItems);
      } else {
        // An empty table gives null here, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      // The statement serves only this one call, so _statement.b() runs right after the cursor is
      // closed, unlike getAll, which leaves that call to finalize.
      _statement.b();
    }
  }
}
