/*
 * Reads and saves the category list in the local database. loadCategories subscribes to the
 * category DAO's getAll on the io scheduler and hands the list to a FavouriteDataCallback on the
 * Android main thread. saveCategory runs a single insert the same way inside a Completable.
 * Because the callback type is shared, a loaded list and a finished save both arrive through
 * onFavouritesLoaded, the save as an empty list. Errors reach onError and the throwable is
 * dropped.
 */
package com.torvelia.news.application.repository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.presenter.data.FavouriteDataCallback;
import com.torvelia.news.localdatabase.AppDatabase;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.Collections;
import java.util.List;

public final class HomeRepository {

    /**
     * The callback is required because HomeSuccessConsumer and HomeErrorConsumer both call it
     * without a null check.
     */
    public final void loadCategories(FavouriteDataCallback iHomeDatabaseCallback) {
        Intrinsics.checkParameterIsNotNull(iHomeDatabaseCallback, "iHomeDatabaseCallback");
        AppDatabase.Companion.getInstance().categoryDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeRepository.HomeSuccessConsumer(iHomeDatabaseCallback), new HomeRepository.HomeErrorConsumer(iHomeDatabaseCallback));
    }

    public final void saveCategory(CategoryModel categoryModel, FavouriteDataCallback callback) {
        Intrinsics.checkParameterIsNotNull(categoryModel, "categoryModel");
        (Completable.fromAction(new CategoryInsertAction(categoryModel))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryInsertCompleteAction(callback), new CategoryInsertErrorConsumer(callback));
    }

    /**
     * This is a raw Consumer, so accept receives the DAO's list as Object and casts it to a list
     * unchecked.
     */
    static final class HomeSuccessConsumer<T> implements Consumer {
        HomeSuccessConsumer(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        // Untyped consumer entry point; forwards to the typed handler.
        @Override
        public void accept(Object value) {
            this.onSuccess((List) value);
        }

        public final void onSuccess(List<CategoryModel> categoryModels) {
            FavouriteDataCallback target = this.callback;
            // The list is passed on as it is, so an empty list reaches onFavouritesLoaded with no
            // separate empty-state branch.
            Intrinsics.checkExpressionValueIsNotNull(categoryModels, "it");
            target.onFavouritesLoaded(categoryModels);
        }

        final FavouriteDataCallback callback;
    }

    static final class HomeErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) {

            // Every load failure becomes an onError call, and the throwable itself is not
            // forwarded.
            this.callback.onError("");
        }

        HomeErrorConsumer(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        final FavouriteDataCallback callback;
    }

    static final class CategoryInsertAction implements Action {
        CategoryInsertAction(CategoryModel categoryModel) {
            this.categoryModel = categoryModel;
        }

        @Override
        public final void run() {
            // Runs on the io thread set by saveCategory, and the Completable completes once the
            // insert returns.
            AppDatabase.Companion.getInstance().categoryDao().insert(this.categoryModel);
        }

        final CategoryModel categoryModel;
    }

    static final class CategoryInsertCompleteAction implements Action {
        @Override
        public final void run() {
            // Null is allowed here because saveCategory does not check its callback argument. A
            // save loads nothing, so success hands on an empty list.
            if (this.callback != null) {
                this.callback.onFavouritesLoaded(Collections.emptyList());
            }
        }

        CategoryInsertCompleteAction(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        final FavouriteDataCallback callback;
    }

    static final class CategoryInsertErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable throwable) {
            // Skipped when saveCategory was given a null callback, so the failure then goes
            // unreported.
            if (this.callback != null) {
                this.callback.onError("");
            }
        }

        CategoryInsertErrorConsumer(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        final FavouriteDataCallback callback;
    }
}
