/*
 * Declares saving a NewsSection and observing the stored sections that have a given id.
 */
package com.torvelia.news.localdatabase.dao;

import io.reactivex.Observable;

import com.torvelia.news.application.section.NewsSection;

import java.util.List;

public interface CategoryDataDao {

    public void insert(NewsSection newsSection);

    Observable<List<NewsSection>> getDataById(String id);

}
