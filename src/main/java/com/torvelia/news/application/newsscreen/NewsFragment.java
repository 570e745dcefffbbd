/*
 * Fragment that shows a list of news items loaded through FavouriteRepository and reacts to the
 * NewsLoadView callbacks that show the items, the loading spinner, the empty notice and the
 * refresh state. onViewCreated builds a NewsAdapter over the newsData list, wraps it in a
 * WrapperAdapter for the RecyclerView, attaches swipe handling and only then calls loadNews. Every
 * view is reached through getCachedView, whose id-to-view map is cleared in onDestroyView. Each
 * callback that touches views returns early once getContext() is null.
 */
package com.torvelia.news.application.newsscreen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.adapter.NewsAdapter;
import com.torvelia.news.application.customview.adapter.WrapperAdapter;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.presenter.data.NewsLoadView;
import com.torvelia.news.application.repository.FavouriteRepository;
import com.torvelia.news.application.touch.ItemTouchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NewsFragment extends NewsBaseFragment implements NewsAdapter.NewsCallback, NewsLoadView {
	/**
	 * Given to NewsAdapter at creation and refilled in place by showNewsPage; whether it is empty
	 * decides what showLoading and showNoData do.
	 */
	private List<NewsApiResponse> newsData;
	/**
	 * Assigned in onViewCreated; the null checks before use throw if it is read before then.
	 */
	private WrapperAdapter newsItemAdapter;
	// Lazily filled cache of views looked up by id.
	private HashMap viewCache4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_news_screen, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Created before the adapter so that the adapter receives this list instance.
		newsData = new ArrayList<>();
		AppCompatTextView textData = (AppCompatTextView) getCachedView(AppIds.ViewIds.textData);
		Intrinsics.checkExpressionValueIsNotNull((Object) textData, "textData");
		textData.setText(getString(R.string.empty_database));
		NewsAdapter newsAdapter = new NewsAdapter(newsData, true);
		newsAdapter.setCallback(this);
		// The RecyclerView gets the wrapper, so change notifications must go through
		// newsItemAdapter rather than newsAdapter.
		newsItemAdapter = new WrapperAdapter(newsAdapter);
		RecyclerView recyclerView = (RecyclerView) getCachedView(AppIds.ViewIds.recyclerView);
		Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "recyclerView");
		Context context = getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		RecyclerView recyclerView2 = (RecyclerView) getCachedView(AppIds.ViewIds.recyclerView);
		Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "recyclerView");
		WrapperAdapter wrapperAdapter = newsItemAdapter;
		// Cannot throw here because newsItemAdapter was assigned a few lines above.
		if (wrapperAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("newsItemAdapter");
		}
		recyclerView2.setAdapter(wrapperAdapter);
		SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
		Intrinsics.checkExpressionValueIsNotNull((Object) swipeLayout, "pullToRefresh");
		// Pull-to-refresh is switched off; hideProgress still clears any refresh indicator.
		swipeLayout.setEnabled(false);
		// The swipe callback works on the inner NewsAdapter, not on the wrapper.
		ItemTouchCallback callback = new ItemTouchCallback(newsAdapter);
		ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
		touchHelper.attachToRecyclerView((RecyclerView) getCachedView(AppIds.ViewIds.recyclerView));
		// Runs last so the adapter and views exist before any result callback arrives.
		loadNews();
	}

	@Override
	public void showNewsPage(List<NewsApiResponse> data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		// A result can arrive after the fragment is detached; getContext() being null means there is no
		// context to update views in.
		if (getContext() == null) {
			return;
		}
		View noData = getCachedView(AppIds.ViewIds.noData);
		Intrinsics.checkExpressionValueIsNotNull((Object) noData, "noData");
		// Hidden before the data is filled so that the empty notice and the list never show
		// together.
		noData.setVisibility(View.GONE);
		// Clearing first replaces the old items rather than appending to them.
		newsData.clear();
		newsData.addAll(data);
		WrapperAdapter wrapperAdapter = newsItemAdapter;
		if (wrapperAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("newsItemAdapter");
		}
		wrapperAdapter.notifyDataSetChanged();
	}

	@Override
	public void hideProgress() {
		SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) getCachedView(AppIds.ViewIds.pullToRefresh);
		Intrinsics.checkExpressionValueIsNotNull((Object) swipeLayout, "pullToRefresh");
		swipeLayout.setRefreshing(false);
	}

	@Override
	public void clearViewCache() {
		// The map stays null until getCachedView is first called.
		if (viewCache4 != null)
			viewCache4.clear();
	}

	@Override
	public View getCachedView(int i) {
		if (viewCache4 == null) {
			viewCache4 = new HashMap();
		}
		View view = (View) viewCache4.get(i);
		// On a miss the id is looked up under the root view; if there is no root view yet, or any
		// more, null is returned and nothing is cached.
		if (view == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(i);
			// A null result from findViewById is stored too, so later calls for that id search
			// again.
			viewCache4.put(i, view);
		}
		return view;
	}

	public final void loadNews() {
		// A new repository is created on each call, and the fragment passes itself to it.
		FavouriteRepository repository = new FavouriteRepository();
		repository.loadFavourites(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared after the view is destroyed so that a recreated view is not served references
		// from the old hierarchy.
		clearViewCache();
	}

	@Override
	public void showLoading() {
		ProgressBar loading;
		if (getContext() == null) {
			return;
		}
		// The spinner appears only when no items are shown, so reloading does not cover an
		// existing list.
		if (newsData.isEmpty()) {
			loading = (ProgressBar) getCachedView(AppIds.ViewIds.loading);
			Intrinsics.checkExpressionValueIsNotNull((Object) loading, "loading");
			loading.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void hideLoading() {
		ProgressBar loading;
		if (getContext() == null) {
			return;
		}
		loading = (ProgressBar) getCachedView(AppIds.ViewIds.loading);
		Intrinsics.checkExpressionValueIsNotNull((Object) loading, "loading");
		loading.setVisibility(View.GONE);
	}

	@Override
	public void showNoData() {
		if (getContext() == null) {
			return;
		}
		// The no-data notice appears only when the list is empty, not when a load fails after
		// items are already shown.
		if (newsData.isEmpty()) {
			View noData = getCachedView(AppIds.ViewIds.noData);
			Intrinsics.checkExpressionValueIsNotNull((Object) noData, "noData");
			noData.setVisibility(View.VISIBLE);
		}
	}
}
