/*
 * Checks the three news API calls against a MockWebServer: the path each request hits, how answers
 * become items, and what an HTTP error reports. call queues one response and runs an endpoint
 * through a DatabaseTest.Recorder with query q=mars. It then asserts the request path before
 * returning the callback's value. A favourite is written straight through the DAO to check that
 * headlines mark saved titles.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.repository2.NewsRepository;
import com.torvelia.news.application.section.TitledArticle;
import com.torvelia.news.localdatabase.AppDatabase;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NewsRepository's calls against the news API server. */
@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {
    private final NewsRepository repository = new NewsRepository();
    private final DatabaseTest.Recorder recorder = new DatabaseTest.Recorder();

    /** Serves the response to the call, checks the request's path and returns what the callback got. */
    private Object call(BiFunction<NewsRepository.NewsCallback, Map<String, String>, Disposable> endpoint,
            String path, MockResponse response) throws Exception {
        MockWebServer server = TestSupport.newsServer();
        // One response is queued per call, so each endpoint must make exactly one request, or the
        // next call gets the wrong answer.
        server.enqueue(response);
        Object result = recorder.await(() -> endpoint.apply(recorder, Map.of("q", "mars")));
        // takeRequest waits up to five seconds, so a call that never reaches the server fails here
        // instead of hanging.
        assertEquals("/v2/" + path + "?q=mars", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        return result;
    }

    private static MockResponse body(String json) {
        // Lets tests write JSON with single quotes by turning every one into a double quote.
        // Bodies therefore can't hold real apostrophes.
        return new MockResponse().setBody(json.replace('\'', '"'));
    }

    @Test
    public void callsReachTheirEndpointsAndHeadlinesMarkFavourites() throws Exception {
        NewsApiResponse saved = DatabaseTest.article("Saved story");
        // Saved before the call so headlines can find it, and deleted right after so no favourite
        // is left for other tests.
        AppDatabase.Companion.getInstance().favouriteDao().saveFavourite(new TitledArticle("Saved story", saved));
        List<?> headlines = (List<?>) call(repository::fetchTopHeadlines, "top-headlines",
                body("{'status':'ok','articles':[{'title':'Saved story'},{'author':'No title'},{'title':'Other story'}]}"));
        AppDatabase.Companion.getInstance().favouriteDao().deleteFavourite("Saved story");
        assertEquals(2, headlines.size());
        NewsApiResponse first = (NewsApiResponse) headlines.get(0);
        NewsApiResponse second = (NewsApiResponse) headlines.get(1);
        assertEquals("Saved story true", first.getTitle() + " " + first.isHighlighted());
        assertEquals("Other story false", second.getTitle() + " " + second.isHighlighted());

        List<?> found = (List<?>) call(repository::searchNews, "everything",
                body("{'status':'ok','articles':[{'title':'Rover lands'}]}"));
        assertEquals("Rover lands", ((NewsApiResponse) found.get(0)).getTitle());

        // Sources come back as maps of their JSON fields, not as NewsApiResponse objects.
        assertEquals(List.of(Map.of("id", "science")), call(repository::fetchCategory, "sources",
                body("{'status':'ok','sources':[{'id':'science'}]}")));
    }

    @Test
    public void httpErrorsGiveCodeTwo() throws Exception {
        MockResponse error = new MockResponse().setResponseCode(500);
        // A 500 reaches each endpoint's callback as onError with code 2.
        assertEquals("error 2", call(repository::fetchTopHeadlines, "top-headlines", error));
        assertEquals("error 2", call(repository::searchNews, "everything", error));
        assertEquals("error 2", call(repository::fetchCategory, "sources", error));
    }
}
