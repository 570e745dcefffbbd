/*
 * Keeps only the highlighted articles, in their original order, and stores them as a CategoryModel
 * through HomeRepository. It then records in AppPreferences that a category has been chosen. The
 * flag is set even when no article is highlighted, in which case an empty item list is saved.
 */
package com.torvelia.news.application.util;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.repository.HomeRepository;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class  ArticleSaver {

    public final void saveArticles(List<Article> data) {
        // Throws if data is null.
        Intrinsics.checkParameterIsNotNull(data, "data");
        // to save selected category data
        Iterable<Article> articles = (Iterable)data;
        Collection<Object> highlighted = (Collection)(new ArrayList());
        for (Object element : articles) {
            Article it = (Article)element;
            if (it.isHighlighted()) {
                highlighted.add(element);
            }
        }

        List highlightedList = (List)highlighted;
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setItems(highlightedList);
        HomeRepository homeRepository = new HomeRepository();
        homeRepository.saveCategory(categoryModel, null);
        AppPreferences appPreferences = new AppPreferences();
        // Runs after the saveCategory call returns.
        appPreferences.markCategorySelected();

    }
}
