/*
 * Keeps favourite articles in the local database. findFavourite queries directly on the calling
 * thread. Loading, saving and removing each subscribe on the io scheduler and report on the
 * Android main thread through nested Action and Consumer classes that capture the caller's
 * callback. A save wraps the response with its title in a TitledArticle, and a removal is keyed by
 * title alone. A loaded list is shown reversed, and an empty or failed load shows the no-data
 * state.
 */
package com.torvelia.news.application.repository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.section.TitledArticle;
import com.torvelia.news.application.repository2.NewsRepository;
import com.torvelia.news.application.presenter.data.FavouriteDataCallback;
import com.torvelia.news.application.presenter.data.NewsLoadView;
import com.torvelia.news.localdatabase.AppDatabase;

import java.util.Collections;
import java.util.List;

public final class FavouriteRepository {


    /**
     * The DAO's result is returned directly with no scheduler, so the query runs on whichever
     * thread calls this.
     */
    public final String findFavourite(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        return AppDatabase.Companion.getInstance().favouriteDao().getFavouriteId(title);
    }

    public final void loadFavourites(NewsLoadView iFavouriteDatabaseCallback) {
        Intrinsics.checkParameterIsNotNull(iFavouriteDatabaseCallback, "iFavouriteDatabaseCallback");
        // Neither FavouriteListConsumer nor FavouriteListErrorConsumer null-checks its callback,
        // which is why this one is required to be non-null.
        AppDatabase.Companion.getInstance().favouriteDao().getFavourites().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteListConsumer(iFavouriteDatabaseCallback), new FavouriteListErrorConsumer(iFavouriteDatabaseCallback));
    }

    /**
     * Only the response is checked; callback may be null, and both the completion and error
     * handlers allow for that.
     */
    public final void saveFavourite(NewsApiResponse newsApiResponse, FavouriteDataCallback callback) {
        Intrinsics.checkParameterIsNotNull(newsApiResponse, "newsApiResponse");
        (Completable.fromAction(new FavouriteInsertAction(newsApiResponse))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteInsertCompleteAction(callback), new FavouriteInsertErrorConsumer(callback));

    }

    /**
     * The favourite is deleted by title alone. A null callback is allowed and simply receives
     * nothing.
     */
    public final void removeFavourite(String title, NewsRepository.NewsCallback callback) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        (Completable.fromAction(new FavouriteDeleteAction(title))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteDeleteCompleteAction(callback), new FavouriteDeleteErrorConsumer(callback));
    }

    static final class FavouriteInsertAction implements Action {
        FavouriteInsertAction(NewsApiResponse newsApiResponse) {
            this.newsApiResponse = newsApiResponse;
        }

        @Override
        public final void run() {
            String title = this.newsApiResponse.getTitle();
            // A response without a title is skipped without an error, so the Completable still
            // completes and the callback still sees success.
            if (title != null) {
                // The TitledArticle pairs the title with the whole response object.
                TitledArticle article = new TitledArticle(title, this.newsApiResponse);
                AppDatabase.Companion.getInstance().favouriteDao().saveFavourite(article);
            }

        }

        final NewsApiResponse newsApiResponse;
    }

    static final class FavouriteInsertCompleteAction implements Action {
        FavouriteInsertCompleteAction(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Null callbacks are skipped on both completion and error. A save loads nothing, so
            // success hands on an empty list.
            if (this.callback != null) {
                this.callback.onFavouritesLoaded(Collections.emptyList());
            }
        }

        final FavouriteDataCallback callback;
    }

    static final class FavouriteInsertErrorConsumer<T> implements Consumer<Throwable> {
        FavouriteInsertErrorConsumer(FavouriteDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void accept(Throwable throwable) {
            if (this.callback != null) {
                // The throwable is dropped, and only the callback's error path is triggered.
                this.callback.onError("");
            }

        }

        final FavouriteDataCallback callback;
    }

    /**
     * This is a raw Consumer, so the emitted value arrives as Object and is cast to a list
     * unchecked.
     */
    static final class FavouriteListConsumer<T> implements Consumer {
        // Untyped consumer entry point; forwards to the typed handler.
        @Override
        public void accept(Object value) {
            this.onSuccess((List) value);
        }

        public final void onSuccess(List<NewsApiResponse> data) {
            // A non-empty list is reversed in place before display, so [A, B, C] is shown as [C,
            // B, A]. An empty list goes to showNoData instead.
            if (!data.isEmpty()) {
                // Newest favourites first.
                Collections.reverse(data);
                NewsLoadView target = this.callback;
                // The list has already been dereferenced by isEmpty above, so this non-null check
                // cannot be the first thing to fail.
                Intrinsics.checkExpressionValueIsNotNull(data, "it");
                target.showNewsPage(data);
            } else {
                this.callback.showNoData();
            }

        }

        FavouriteListConsumer(NewsLoadView callback) {
            this.callback = callback;
        }

        final NewsLoadView callback;
    }

    static final class FavouriteListErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable t) {

            // A failed load looks the same to the view as an empty one, because the throwable is
            // not passed on.
            this.callback.showNoData();
        }

        FavouriteListErrorConsumer(NewsLoadView callback) {
            this.callback = callback;
        }

        final NewsLoadView callback;
    }

    static final class FavouriteDeleteAction implements Action {
        @Override
        public final void run() {
            // This runs on an io thread. Its result decides whether FavouriteDeleteCompleteAction
            // or FavouriteDeleteErrorConsumer is called.
            AppDatabase.Companion.getInstance().favouriteDao().deleteFavourite(this.title);
        }

        FavouriteDeleteAction(String title) {
            this.title = title;
        }

        final String title;
    }

    static final class FavouriteDeleteCompleteAction implements Action {
        @Override
        public final void run() {
            // The null check is needed because removeFavourite accepts a null callback.
            if (this.callback != null) {
                // Success is always reported as true; failure goes to onError instead.
                this.callback.onSuccess(Boolean.valueOf(true));
            }
        }

        FavouriteDeleteCompleteAction(NewsRepository.NewsCallback callback) {
            this.callback = callback;
        }

        final NewsRepository.NewsCallback callback;
    }

    static final class FavouriteDeleteErrorConsumer<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable t) {
            if (this.callback != null) {
                this.callback.onError("");
            }
        }

        FavouriteDeleteErrorConsumer(NewsRepository.NewsCallback callback) {
            this.callback = callback;
        }

        final NewsRepository.NewsCallback callback;
    }
}
