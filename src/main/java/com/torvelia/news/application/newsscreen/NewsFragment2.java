/*
 * Shows news articles in a RecyclerView. It loads them through FireBaseGetData.loadTrending(this)
 * whenever its list is empty and receives results back through the NewsItemsView methods.
 * onViewCreated builds newsData, a NewsAdapter over it wrapped in a WrapperAdapter, swipe handling
 * through ItemTouchCallback, and a pull-to-refresh listener; onActivityCreated then triggers the
 * first load. showNews refills newsData in place and notifies the wrapper, while showLoading,
 * hideLoading, showNoData and hideProgress toggle the progress bar, the empty view and the refresh
 * spinner. Views are found through getCachedView, whose cache is dropped in onDestroyView.
 */
package com.torvelia.news.application.newsscreen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.adapter.NewsAdapter;
import com.torvelia.news.application.customview.adapter.WrapperAdapter;
import com.torvelia.news.application.firebaseoperations.FireBaseGetData;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.touch.ItemTouchCallback;
import com.torvelia.news.application.view.NewsItemsView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class NewsFragment2 extends NewsBaseFragment implements NewsAdapter.NewsCallback, NewsItemsView {

    /**
     * Created in onViewCreated and refilled in place by showNews. Before onViewCreated it is null,
     * so loadNewsIfEmpty, speakNews and refreshNews would throw NullPointerException if called
     * that early.
     */
    private List<NewsApiResponse> newsData;

    /**
     * Wraps the NewsAdapter, and change notifications in this class go through this wrapper.
     */
    private WrapperAdapter newsItemAdapter;

    /**
     * Static entry used by the refresh listener. It loads nothing when articles are already held.
     */
    public static final void refreshNews(NewsFragment2 nf) {
        nf.loadNewsIfEmpty();
    }

    private final void loadNewsIfEmpty() {
        // Loading only on an empty list means a refresh after news has arrived does nothing; for
        // example, with three articles held the call is a no-op.
        if (newsData.isEmpty()) {
            FireBaseGetData.Companion.getInstance().loadTrending(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_screen, container, false);
    }

    /**
     * Queues every title in list order with QUEUE_ADD, so each title plays after the previous one
     * instead of cutting it off. A null tts runs the loop without speaking. API 21 and above use
     * the four-argument speak, and older releases use the three-argument form.
     */
    public final void speakNews(TextToSpeech tts) {
        for (NewsApiResponse newsApiResponse : newsData) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (tts != null)
                    tts.speak(newsApiResponse.getTitle(), TextToSpeech.QUEUE_ADD, null, null);
            } else {
                if (tts != null)
                    tts.speak(newsApiResponse.getTitle(), TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh empty list is created each time the view is created, so loadNewsIfEmpty finds it
        // empty and loads again.
        newsData = new ArrayList<NewsApiResponse>();

        // The adapter receives the same list object that showNews later clears and refills.
        NewsAdapter newsAdapter = new NewsAdapter(newsData, false);
        NewsAdapter.NewsCallback newsCallback = this;
        newsAdapter.setCallback(newsCallback);
        RecyclerView.Adapter newsAdapter2 = newsAdapter;
        this.newsItemAdapter = new WrapperAdapter(newsAdapter2);
        RecyclerView recyclerView = (RecyclerView) getCachedView(AppIds.ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        Context context = getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(AppIds.ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        WrapperAdapter wrapperAdapter = this.newsItemAdapter;
        if (wrapperAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsItemAdapter");
        }
        recyclerView2.setAdapter((RecyclerView.Adapter)wrapperAdapter);
        // Swipe handling is attached with the inner NewsAdapter rather than the wrapper.
        new ItemTouchHelper(new ItemTouchCallback(newsAdapter)).attachToRecyclerView(recyclerView2);
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
        pullToRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) (new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ProgressBar loading = (ProgressBar) getCachedView(AppIds.ViewIds.loading);
                Intrinsics.checkExpressionValueIsNotNull(loading, "loading");
                // While the progress bar is visible (set by showLoading), the gesture only stops
                // the refresh spinner instead of requesting news again. Otherwise refreshNews
                // loads only when the list is empty.
                if (loading.getVisibility() != View.VISIBLE)
                    NewsFragment2.refreshNews(NewsFragment2.this);
                else {
                    SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
                    Intrinsics.checkExpressionValueIsNotNull(pullToRefresh, "pullToRefresh");
                    pullToRefresh.setRefreshing(false);
                }
            }
        }));

    }

    private HashMap _$_findViewCache5;

    @Override
    public void showNews(List<NewsApiResponse> response) {
        Intrinsics.checkParameterIsNotNull(response, "data");
        // A null context means the fragment is not attached, so late results are dropped before
        // any view is touched.
        if (getContext() == null)
            return;
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(pullToRefresh, "pullToRefresh");
        pullToRefresh.setRefreshing(false);
        SwipeRefreshLayout pullToRefresh2 = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(pullToRefresh2, "pullToRefresh");
        // Disabling pull-to-refresh after the first result means the gesture cannot reload.
        // Together with loadNewsIfEmpty, the shown news stays until the view is recreated.
        pullToRefresh2.setEnabled(false);
        // Clears and refills the existing list rather than assigning a new one, so the list handed
        // to NewsAdapter in onViewCreated holds the new items when notifyDataSetChanged runs.
        this.newsData.clear();
        List<NewsApiResponse> newsData2 = this.newsData;
        if (newsData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsData");
        }
        newsData2.addAll((Collection) response);
        WrapperAdapter wrapperAdapter = this.newsItemAdapter;
        if (wrapperAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsItemAdapter");
        }
        wrapperAdapter.notifyDataSetChanged();
        View noData2 = (View) getCachedView(AppIds.ViewIds.noData);
        Intrinsics.checkExpressionValueIsNotNull(noData2, "noData");
        // The empty view is hidden even when response is empty, because the size of response is
        // never checked.
        noData2.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Stops only the swipe spinner; the separate progress bar is hidden by hideLoading.
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(pullToRefresh, "pullToRefresh");
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView, so views of a destroyed layout are not returned after the
        // layout is inflated again.
        if (this._$_findViewCache5 != null) {
            this._$_findViewCache5.clear();
        }
    }

    public final void unmarkNewsItem(NewsApiResponse newsItem) {
        Intrinsics.checkParameterIsNotNull(newsItem, "newsItem");
        if (getContext() != null) {
            List<NewsApiResponse> newsData2 = this.newsData;
            if (newsData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newsData");
            }
            // indexOf matches by equals, so only the first equal article is unhighlighted. A
            // result of -1 means the article is not held, and nothing changes.
            int index = newsData2.indexOf(newsItem);
            if (index != -1) {
                List<NewsApiResponse> newsData3 = this.newsData;
                if (newsData3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newsData");
                }
                ((NewsApiResponse) newsData3.get(index)).setHighlighted(false);
                WrapperAdapter wrapperAdapter = this.newsItemAdapter;
                if (wrapperAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newsItemAdapter");
                }
                // Notifies the wrapper only at the article's index in newsData, so other rows are
                // not rebound.
                wrapperAdapter.notifyItemChanged(index);
            }
        }
    }

    // Looks each view up once and keeps it until the cache is cleared
    @Override
    public View getCachedView(int viewId) {
        if (this._$_findViewCache5 == null) {
            this._$_findViewCache5 = new HashMap();
        }

        View view = (View) this._$_findViewCache5.get(Integer.valueOf(viewId));
        if (view == null) {
            View view2 = getView();
            // With no root view, such as before onCreateView or after onDestroyView, null is
            // returned and nothing is cached, so a later call retries the lookup.
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(viewId);
                // findViewById may return null. A cached null reads back as null from get, so that
                // id is looked up again next time.
                _$_findViewCache5.put(Integer.valueOf(viewId), view);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has created newsData, so the first load sees an empty list.
        loadNewsIfEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void showLoading() {
        if (getContext() == null)
            return;
        List<NewsApiResponse> newsData = this.newsData;
        if (newsData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsData");
        }
        // The progress bar appears only for an empty list, so a reload over held articles leaves
        // them uncovered.
        if (newsData.isEmpty()) {
            ProgressBar progress = (ProgressBar) getCachedView(AppIds.ViewIds.loading);
            Intrinsics.checkExpressionValueIsNotNull(progress, "loading");
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (getContext() == null)
            return;
        ProgressBar progress = (ProgressBar) getCachedView(AppIds.ViewIds.loading);
        Intrinsics.checkExpressionValueIsNotNull(progress, "loading");
        // Hides the bar without checking the list, unlike showLoading, so any bar shown earlier is
        // cleared.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        if (getContext() == null)
            return;
        List<NewsApiResponse> newsData = this.newsData;
        if (newsData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsData");
        }
        // The empty view appears only when no articles are held, and showNews hides it again.
        if (newsData.isEmpty()) {
            View noData = getCachedView(AppIds.ViewIds.noData);
            Intrinsics.checkExpressionValueIsNotNull(noData, "noData");
            noData.setVisibility(View.VISIBLE);
        }
    }
}
