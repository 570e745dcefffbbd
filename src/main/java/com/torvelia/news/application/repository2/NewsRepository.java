/*
 * Starts three news requests through the shared ApiClient instance: top headlines, an everything
 * search and sources. Each subscribes on the io scheduler and observes on the main thread. Success
 * goes to ResponseHandler.handleResponse with the caller's callback, while any error becomes
 * callback.onError("2"). Only top headlines pass through TopHeadlines, which drops untitled
 * articles and highlights favourites before delivery. The caller keeps the returned Disposable,
 * and disposing it stops further delivery to the callback.
 */
package com.torvelia.news.application.repository2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.network.ApiClient;
import com.torvelia.news.application.network.ApiResponse;
import com.torvelia.news.application.repository.FavouriteRepository;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.util.ResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * NewsRepository runs the news api calls and returns the subscription.
 * Each call passes its result or its error to a NewsCallback.
 */

public final class NewsRepository {
    /**
     * Holds no state, so one instance can serve any number of calls.
     */
    public NewsRepository(){

    }

    /**
     * Work runs on the io scheduler and results are delivered on the main thread.
     * The title filter and favourite marking run before the switch, off the delivery thread.
     */
    public final Disposable fetchTopHeadlines(NewsCallback callback, Map<String, String> inputParam) {
        // Only the parameters are checked; callback may be null, which the error handlers skip and
        // the success handlers pass on to ResponseHandler as is.
        Intrinsics.checkParameterIsNotNull(inputParam, "inputParam");
        Disposable disposable=
                ApiClient.Companion.getInstance()
                        .topHeadlines(inputParam)
                        .subscribeOn(Schedulers.io())
                        .flatMap(TopHeadlines.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TopHeadlinesSuccessHandler(callback), new TopHeadlinesErrorHandler(callback));
        // The string is only the error label used if subscribe returned null.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "apis.fetchTopHeadlines(i…SSAGE)\n                })");
        return disposable;
    }

    public final Disposable searchNews(NewsCallback callback, Map<String, String> inputParam){
        Intrinsics.checkParameterIsNotNull(inputParam,"inputParam");
        // No flatMap step here, so search results keep untitled articles and none are marked as
        // favourites.
        Disposable disposable=
                ApiClient.Companion.getInstance()
                        .everything(inputParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SearchSuccessHandler(callback),
                                new SearchErrorHandler(callback));

        Intrinsics.checkExpressionValueIsNotNull(disposable, "apis.searchNews(inputPar…SSAGE)\n                })");
        return  disposable;
    }

    public final Disposable  fetchCategory(NewsCallback callback, Map<String, String> inputParam) {
        Intrinsics.checkParameterIsNotNull(inputParam, "inputParam");
        // Success is taken as ApiResponse<Object> rather than a list of NewsApiResponse.
        Disposable disposable=
                ApiClient.Companion.getInstance()
                        .sources(inputParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CategorySuccessHandler(callback),
                                new CategoryErrorHandler(callback));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "apis.fetchCategory(input…SSAGE)\n                })");
        return disposable;
    }

    // Keeps the articles that have a title and marks the ones found among the favourites
    static final class TopHeadlines<T, R> implements Function {

        /**
         * One stateless instance, built in the static block, serves every fetchTopHeadlines call.
         */
        public static final NewsRepository.TopHeadlines INSTANCE;

        public final Observable<ApiResponse<NewsApiResponse>> markFavourites(ApiResponse<NewsApiResponse> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // A fresh list replaces the response's articles; when getArticles is null, the
            // response ends up with an empty list. Example: titles "A", null and "B", with "B" a
            // favourite, give [A, B] with only B highlighted and the untitled one gone.
            List articles = new ArrayList();
            List<NewsApiResponse> responseModelList = it.getArticles();
            if (responseModelList != null) {
                // Created once per emission and queried once per titled article; a non-null
                // findFavourite result counts as a favourite.
                FavouriteRepository favouriteRepository = new FavouriteRepository();
                for (NewsApiResponse article : responseModelList) {
                    String title = article.getTitle();
                    if (title != null) {
                        if (favouriteRepository.findFavourite(title) != null) {
                            // Only ever sets the flag to true; an article not found keeps the flag
                            // it arrived with.
                            article.setHighlighted(true);
                            articles.add(article);
                        }
                        else
                        {
                            articles.add(article);
                        }
                    }
                }
            }
            // The same response object is changed in place and emitted once, so flatMap passes
            // exactly one item downstream.
            it.setArticles(articles);
            return Observable.just(it);
        }

        @Override
        public Object apply(Object o) {
            // The raw Function entry point casts its argument, so anything but an ApiResponse
            // fails here with a ClassCastException.
            return markFavourites((ApiResponse) o);
        }

        static {
            NewsRepository.TopHeadlines instance = new NewsRepository.TopHeadlines();
            INSTANCE = instance;
        }
    }

    /**
     * Ignores the Throwable and reports the fixed string "2"; a null callback makes the error
     * silent. SearchErrorHandler and TopHeadlinesErrorHandler below behave the same way.
     */
    static final class CategoryErrorHandler<T> implements Consumer<Throwable> {
        private final NewsCallback callback;

        public final void accept(Throwable e) {
            if(callback != null) {
                callback.onError("2");
            }

        }



        public CategoryErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class CategorySuccessHandler<T> implements Consumer<ApiResponse<Object>> {
        private final NewsCallback callback;

        /**
         * Hands the whole response and the callback, possibly null, to
         * ResponseHandler.handleResponse; the search and top-headline success handlers do the same
         * with article responses.
         */
        public final void accept(ApiResponse<Object> dbResponse) {
            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            Intrinsics.checkExpressionValueIsNotNull(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);
        }

        public CategorySuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class SearchErrorHandler<T> implements Consumer<Throwable> {
        private final NewsCallback callback;

        public final void accept(Throwable e) {
            if(callback != null){
                callback.onError("2");
            }

        }

        public SearchErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class SearchSuccessHandler<T> implements Consumer<ApiResponse<NewsApiResponse>> {
        private final NewsCallback callback;

        public final void accept(ApiResponse<NewsApiResponse> dbResponse) {
            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            Intrinsics.checkExpressionValueIsNotNull(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);
        }

        public SearchSuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class TopHeadlinesErrorHandler<T> implements Consumer<Throwable> {
        private final NewsCallback callback;

        public final void accept(Throwable e) {
            if(callback != null) {
                callback.onError("2");
            }

        }

      public TopHeadlinesErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class TopHeadlinesSuccessHandler<T> implements Consumer<ApiResponse<NewsApiResponse>> {
        private final NewsCallback callback;



        public final void accept(ApiResponse<NewsApiResponse> dbResponse) {

            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            Intrinsics.checkExpressionValueIsNotNull(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);

        }
        public TopHeadlinesSuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }



    /**
     * onSuccess receives untyped data, and onError receives the fixed error string from the error
     * handlers.
     */
    public interface NewsCallback {
        void onSuccess(Object someData);
        void onError(String error);
    }

}
