/*
 * Drives MainActivity through search intents against the shared mock news server, checking the
 * request path and query, the titles the trending list then shows, that the query is stored among
 * the search suggestions, and the error toast for a reply with no articles.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A search query reaching the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Delivers the query the way the system search dialog does, as an ACTION_SEARCH intent handed
     * to onNewIntent.
     */
    private static void search(MainActivity activity, String query) {
        activity.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    private static boolean suggested(MainActivity activity, String query) {
        // Asks the suggestions content provider for rows matching the query; exactly one row means
        // it was saved once.
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse(
                "content://com.torvelia.news.application.searchprovider.SearchContentProvider/suggestions"),
                null, "query = ?", new String[] {query}, null)) {
            return cursor.getCount() == 1;
        }
    }

    @Test
    public void searchSavesTheQueryAndShowsTheFoundArticlesOrTheError() throws Exception {
        MockWebServer server = TestSupport.newsServer();
        // The trending list starts with a single stored item, so two rows with the Mars titles
        // show the search results replaced it.
        MainActivity activity = TrendingTest.start(TrendingTest.item("S Old", "d"));
        RecyclerView trending = TrendingTest.list(activity, 0);
        TestSupport.waitFor(() -> trending.getChildCount() == 1);

        // Queued before the search, since MockWebServer answers requests in the order responses
        // were enqueued.
        server.enqueue(new MockResponse().setBody("{'status':'ok','articles':[{'title':'Mars rover'},{'title':'Mars dust'}]}".replace('\'', '"')));
        search(activity, "mars");
        // takeRequest returns null after five seconds without a request, which would fail this
        // line with a NullPointerException.
        assertEquals("/v2/everything?q=mars", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        TestSupport.waitFor(() -> TrendingTest.titles(trending).equals(Arrays.asList("Mars rover", "Mars dust")));
        // Polled rather than asserted once, because the suggestion need not be written by the time
        // the list updates.
        TestSupport.waitFor(() -> suggested(activity, "mars"));

        // An "ok" reply without articles is the "no news" error; the query reaches the server as typed.
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"articles\":[]}"));
        search(activity, "c++ tips");
        // queryParameter decodes the URL, so this compares against the text exactly as typed, plus
        // signs and space included.
        assertEquals("c++ tips", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("q"));
        TestSupport.waitFor(() -> activity.getString(R.string.error_no_data).equals(ShadowToast.getTextOfLatestToast()));
    }
}
