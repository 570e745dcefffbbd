/*
 * Drives the favourite, home and category repositories against the app's SQLite database and reads
 * their answers through callbacks. Recorder implements every view and callback interface at once
 * and logs each call in one list. Its await clears that list, runs the call and polls until the
 * last entry is something other than hideLoading, so a test gets the final answer of an
 * asynchronous repository call. The article helper builds the news item that other test classes
 * reuse.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.presenter.data.FavouriteDataCallback;
import com.torvelia.news.application.presenter.data.NewsListView;
import com.torvelia.news.application.presenter.data.NewsLoadView;
import com.torvelia.news.application.repository.CategoryRepository;
import com.torvelia.news.application.repository.FavouriteRepository;
import com.torvelia.news.application.repository.HomeRepository;
import com.torvelia.news.application.repository2.NewsRepository;
import com.torvelia.news.application.util.TempCategoryData;
import com.torvelia.news.application.view.NewsDetailView;
import com.torvelia.news.application.view.NewsItemsView;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repositories over the real SQLite of the Room stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** A caller's views and callbacks, recording what the app hands them. */
    static class Recorder implements NewsLoadView, NewsListView, NewsItemsView, NewsDetailView,
            FavouriteDataCallback, NewsRepository.NewsCallback {
        /**
         * Entries are either a string naming the callback with its argument or the object handed
         * over, kept in call order.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Left empty, so the start of loading never shows up as an answer in await.
         */
        public void showLoading() {
        }

        /**
         * Recorded, but await never returns it as the last entry. Tests that fail a read check
         * that it comes before noData.
         */
        public void hideLoading() {
            events.add("hideLoading");
        }

        public void showErrorMessage(String error) {
            events.add("message " + error);
        }

        public void showNoData() {
            events.add("noData");
        }

        public void showEmptyList() {
            events.add("emptyList");
        }

        public void showNewsPage(List<NewsApiResponse> newsList) {
            events.add(newsList);
        }

        public void showNewsList(List<NewsApiResponse> newsList) {
            events.add(newsList);
        }

        public void showNews(List<NewsApiResponse> response) {
            events.add(response);
        }

        public void showNewsDetail(TempCategoryData data) {
            events.add(data);
        }

        public void onFavouritesLoaded(List<CategoryModel> categories) {
            events.add(categories);
        }

        public void onError(String message) {
            events.add("error " + message);
        }

        public void onSuccess(Object data) {
            events.add(data);
        }

        /** Makes the call and returns the last thing handed back once something other than hideLoading is. */
        Object await(Runnable call) throws Exception {
            events.clear();
            call.run();
            // Only the final entry is returned. Earlier callbacks from the same call stay in
            // events for tests that inspect the whole sequence.
            TestSupport.waitFor(() -> !events.isEmpty() && !"hideLoading".equals(events.get(events.size() - 1)));
            return events.get(events.size() - 1);
        }
    }

    static NewsApiResponse article(String title) {
        // Every field but the title is fixed, so a test can rebuild the expected item from its
        // title alone.
        return new NewsApiResponse("Desk", title, "Text", "http://127.0.0.1/a", "http://127.0.0.1/a.png", "2026-01-02T10:00:00Z");
    }

    @Test
    public void favouritesAreListedNewestFirstFoundAndRemoved() throws Exception {
        // Favourites are cleared first so items left by other tests don't change the counts. They
        // are cleared again at the end.
        TestSupport.clearFavourites();
        FavouriteRepository repository = new FavouriteRepository();
        Recorder recorder = new Recorder();
        assertEquals("noData", recorder.await(() -> repository.loadFavourites(recorder)));
        for (String title : List.of("Older story", "Newer story")) {
            // Each save answers onSuccess with an empty list, which await returns.
            assertEquals(List.of(), recorder.await(() -> repository.saveFavourite(article(title), recorder)));
        }
        // Older was saved before Newer, but Newer is loaded first, so the list comes newest first.
        assertEquals(List.of(article("Newer story"), article("Older story")),
                recorder.await(() -> repository.loadFavourites(recorder)));
        // findFavourite answers synchronously with the stored title, or null when no favourite has
        // that title.
        assertEquals("Older story", repository.findFavourite("Older story"));
        assertNull(repository.findFavourite("Unknown story"));

        // Removal reports true through onSuccess.
        assertEquals(true, recorder.await(() -> repository.removeFavourite("Older story", recorder)));
        assertNull(repository.findFavourite("Older story"));
        assertEquals(List.of(article("Newer story")), recorder.await(() -> repository.loadFavourites(recorder)));
        TestSupport.clearFavourites();
    }

    @Test
    public void categoriesAreSavedAndLoaded() throws Exception {
        Recorder recorder = new Recorder();
        CategoryModel model = new CategoryModel();
        model.setItems(List.of(new Article("Science", "science", true)));
        HomeRepository home = new HomeRepository();
        // The loaded CategoryModel is a new object, so only its items are compared with the saved
        // one.
        assertEquals(List.of(), recorder.await(() -> home.saveCategory(model, recorder)));
        List<?> saved = (List<?>) recorder.await(() -> home.loadCategories(recorder));
        assertEquals(model.getItems(), ((CategoryModel) saved.get(0)).getItems());

        CategoryRepository categories = new CategoryRepository();
        List<NewsApiResponse> items = List.of(article("Rover lands"), article("Comet seen"));
        // The answer to this save isn't checked. await only lets the save finish before the load
        // runs.
        recorder.await(() -> categories.saveCategoryWithItems(new Article("Space", "space", false), items, recorder));
        assertEquals(items, recorder.await(() -> categories.loadCategoryByTitle("Space", recorder)));
        // An unknown title answers showEmptyList rather than an empty list.
        assertEquals("emptyList", recorder.await(() -> categories.loadCategoryByTitle("Unknown", recorder)));
    }
}
