/*
 * Stores and reads per-category article lists in the local database without touching the main
 * thread. saveCategoryWithItems builds a NewsSection from the category's title and the given list
 * and inserts it inside a Completable. loadCategoryByTitle queries the category data DAO by title.
 * Both subscribe on the io scheduler and deliver on the Android main thread through small nested
 * Action and Consumer classes that each capture the caller's NewsListView. A failed load is shown
 * as an empty list rather than as an error.
 */
package com.torvelia.news.application.repository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.section.NewsSection;
import com.torvelia.news.application.presenter.data.NewsListView;
import com.torvelia.news.localdatabase.AppDatabase;

import java.util.List;

public final class CategoryRepository {

    /**
     * Only the model and the list are checked, so callback may be null; the completion and error
     * handlers test for that before using it.
     */
    public final void saveCategoryWithItems(Article categoryModel, List<NewsApiResponse> data, NewsListView callback) {
        Intrinsics.checkParameterIsNotNull(categoryModel, "categoryModel");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Nothing runs until subscribe. The insert then runs on an io thread, and completion or
        // failure is posted back to the main thread.
        Completable.fromAction(new CategoryItemInsertAction(categoryModel, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryItemCompleteAction(callback), new CategoryItemErrorConsumer(callback));

    }


    public final void loadCategoryByTitle(String title, NewsListView iHomeDatabaseCallback) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(iHomeDatabaseCallback, "iHomeDatabaseCallback");
        // The title is passed as the DAO's lookup key. The emitted list goes to
        // CategoryListConsumer and any error goes to CategoryListErrorConsumer.
        AppDatabase.Companion.getInstance().categoryDataDao().getDataById(title).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryListConsumer(iHomeDatabaseCallback), new CategoryListErrorConsumer(iHomeDatabaseCallback));

    }

    /**
     * This is a raw Consumer, so RxJava hands the result over as Object, and accept casts it to a
     * list without checking.
     */
    static final class CategoryListConsumer<T> implements Consumer {
        CategoryListConsumer(NewsListView callback) {
            this.callback = callback;
        }

        // Untyped consumer entry point; forwards to the typed handler.
        @Override
        public void accept(Object value) {
            this.onSuccess((List) value);
        }

        public final void onSuccess(List<NewsSection> data) {
            // Only the first section's articles are shown, so if two sections come back, the
            // second is ignored. An empty result shows the empty state instead.
            if (!data.isEmpty()) {
                this.callback.showNewsList(data.get(0).getArticles());
            } else {
                this.callback.showEmptyList();
            }

        }

        final NewsListView callback;
    }

    static final class CategoryListErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable t) {
            // Every load failure ends in the empty state and the throwable is dropped. No null
            // check is needed because loadCategoryByTitle rejects a null callback.
            this.callback.showEmptyList();
        }

        CategoryListErrorConsumer(NewsListView callback) {
            this.callback = callback;
        }

        final NewsListView callback;
    }

    static final class CategoryItemInsertAction implements Action {
        CategoryItemInsertAction(Article categoryModel, List data) {
            this.categoryModel = categoryModel;
            this.data = data;
        }

        @Override
        public final void run() {
            // The section takes the category's title and is given the caller's list as its
            // articles before the insert.
            NewsSection section = new NewsSection(this.categoryModel.getTitle());
            section.setArticles(this.data);
            // This runs on the io thread chosen by subscribeOn in saveCategoryWithItems.
            AppDatabase.Companion.getInstance().categoryDataDao().insert(section);
        }

        final Article categoryModel;
        final List data;
    }

    static final class CategoryItemCompleteAction implements Action {
        @Override
        public final void run() {
            // The check is needed because saveCategoryWithItems accepts a null callback.
            if (this.callback != null) {

                this.callback.showErrorMessage("");
            }
        }

        CategoryItemCompleteAction(NewsListView callback) {
            this.callback = callback;
        }

        final NewsListView callback;
    }

    static final class CategoryItemErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) {
            // The throwable is dropped, and nothing happens when no callback was given.
            if (this.callback != null) {
                this.callback.showErrorMessage("");
            }
        }

        CategoryItemErrorConsumer(NewsListView callback) {
            this.callback = callback;
        }

        final NewsListView callback;
    }
}
