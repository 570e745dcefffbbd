/*
 * Declares storage for CategoryModel: observe every stored model, save one, or read the first
 * directly.
 */
package com.torvelia.news.localdatabase.dao;

import io.reactivex.Observable;

import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.List;

public interface CategoryModelDao {

    Observable<List<CategoryModel>> getAll();

    void insert(CategoryModel categoryModel);

    CategoryModel getFirst();

}
