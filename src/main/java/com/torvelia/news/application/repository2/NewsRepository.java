package com.torvelia.news.application.repository2;

import a.b.b.b_2;
import a.b.d.d_2;
import a.b.d.e_2;
import a.b.k;

import b.c.b.f;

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
    public NewsRepository(){

    }

    /**
     * Work runs on the scheduler from a.b.g.a_2.b() and results are delivered on a.b.a.b.a_2.a().
     * The title filter and favourite marking run before the switch, off the delivery thread.
     */
    public final b_2 fetchTopHeadlines(NewsCallback callback, Map<String, String> inputParam) {
        f.b(inputParam, "inputParam");
        b_2 disposable=
                ApiClient.Companion.getApi()
                        .fetchTopHeadlines(inputParam)
                        .b(a.b.g.a_2.b())
                        .a(TopHeadlines.INSTANCE)
                        .a(a.b.a.b.a_2.a())
                        .a(new TopHeadlinesSuccessHandler(callback), new TopHeadlinesErrorHandler(callback));
        // The returned disposable belongs to the caller, who must dispose of it to cancel the
        // request and release the callback.
        f.a(disposable,"apis.fetchTopHeadlines(i…SSAGE)\n                })");
        return disposable;
    }

    /**
     * Unlike top headlines, search results pass straight through, with no title filter and no
     * favourite marking.
     */
    public final b_2 searchNews(NewsCallback callback, Map<String, String> inputParam){
        f.b(inputParam,"inputParam");
        b_2 disposable=
                ApiClient.Companion.getApi()
                        .searchNews(inputParam)
                        .b(a.b.g.a_2.b())
                        .a(a.b.a.b.a_2.a())
                        .a(new SearchSuccessHandler(callback),
                                new SearchErrorHandler(callback));

        f.a(disposable,"apis.searchNews(inputPar…SSAGE)\n                })");
        return  disposable;
    }

    /**
     * Category results also skip the filter; the success handler takes ApiResponse of Object, not
     * of NewsApiResponse.
     */
    public final b_2  fetchCategory(NewsCallback callback, Map<String, String> inputParam) {
        f.b(inputParam, "inputParam");
        b_2 disposable=
                ApiClient.Companion.getApi()
                        .fetchCategory(inputParam)
                        .b(a.b.g.a_2.b())
                        .a(a.b.a.b.a_2.a())
                        .a(new CategorySuccessHandler(callback),
                                new CategoryErrorHandler(callback));
        f.a(disposable,"apis.fetchCategory(input…SSAGE)\n                })");
        return disposable;
    }

    // Keeps the articles that have a title and marks the ones found among the favourites
    static final class TopHeadlines<T, R> implements e_2 {

        public static final NewsRepository.TopHeadlines INSTANCE;

        public final k<ApiResponse<NewsApiResponse>> a(ApiResponse<NewsApiResponse> it) {
            f.b(it, "it");
            List articles = new ArrayList();
            List<NewsApiResponse> responseModelList = it.getArticles();
            if (responseModelList != null) {
                // One repository serves the whole list; each title is looked up one at a time, on
                // the background thread.
                FavouriteRepository favouriteRepository = new FavouriteRepository();
                for (NewsApiResponse article : responseModelList) {
                    String title = article.getTitle();
                    if (title != null) {
                        if (favouriteRepository.findFavourite(title) != null) {
                            // Highlighted is only ever set to true here, never cleared, so an
                            // article already marked keeps the mark.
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
            // The response is changed in place and passed on as a single emission.
            it.setArticles(articles);
            return k.a(it);
        }

        @Override
        public Object a(Object o) {
            return a((ApiResponse) o);
        }

        static {
            NewsRepository.TopHeadlines instance = new NewsRepository.TopHeadlines();
            INSTANCE = instance;
        }
    }

    /**
     * Every failure is reported as the same code "2" and the Throwable is dropped; with a null
     * callback the error is swallowed.
     */
    static final class CategoryErrorHandler<T> implements d_2<Throwable> {
        private final NewsCallback callback;

        public final void a(Throwable e) {
            if(callback != null) {
                callback.onError("2");
            }

        }



        public CategoryErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class CategorySuccessHandler<T> implements d_2<ApiResponse<Object>> {
        private final NewsCallback callback;

        /**
         * The response is passed with the callback to ResponseHandler, which decides how it
         * reaches the callback.
         */
        public final void a(ApiResponse<Object> dbResponse) {
            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            f.a(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);
        }

        public CategorySuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class SearchErrorHandler<T> implements d_2<Throwable> {
        private final NewsCallback callback;

        /**
         * The same code "2" as the other handlers, so callers cannot tell search errors apart by
         * code.
         */
        public final void a(Throwable e) {
            if(callback != null){
                callback.onError("2");
            }

        }

        public SearchErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class SearchSuccessHandler<T> implements d_2<ApiResponse<NewsApiResponse>> {
        private final NewsCallback callback;

        public final void a(ApiResponse<NewsApiResponse> dbResponse) {
            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            f.a(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);
        }

        public SearchSuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class TopHeadlinesErrorHandler<T> implements d_2<Throwable> {
        private final NewsCallback callback;

        public final void a(Throwable e) {
            if(callback != null) {
                callback.onError("2");
            }

        }

      public TopHeadlinesErrorHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }

    static final class TopHeadlinesSuccessHandler<T> implements d_2<ApiResponse<NewsApiResponse>> {
        private final NewsCallback callback;



        public final void a(ApiResponse<NewsApiResponse> dbResponse) {

            ResponseHandler handler = ResponseHandler.INSTANCE;
            NewsCallback someCallback = callback;
            f.a(dbResponse, "kamTeamPoJoGenericResponseModel");
            handler.handleResponse(someCallback, dbResponse);

        }
        public TopHeadlinesSuccessHandler(NewsCallback someCallback) {
            callback = someCallback;
        }
    }



    /**
     * Receives a parsed result through onSuccess or an error code through onError; each handler
     * above calls onError only when it holds a non-null callback.
     */
    public interface NewsCallback {
        void onSuccess(Object someData);
        void onError(String error);
    }

}
