package com.torvelia.news.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.localdatabase.AppDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Shared test helpers: waiting for background work, the document store file and one news API
 * server for the whole run (the API client keeps the first base address it is given).
 */
public final class TestSupport {
    private static MockWebServer server;

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any wait, so one already true returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The sleep lets background threads run; idling then runs what they posted to the main
            // looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets background work and the main looper run for the given time. */
    public static void settle(long millis) throws InterruptedException {
        // The clock is checked first, so zero milliseconds does nothing.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Writes the document store file (single quotes stand for double quotes) and points the app at it. */
    public static void storeData(String json) throws IOException {
        // A new file per call, so one test's data never overwrites a file another still reads.
        File file = File.createTempFile("store", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.data", file.getAbsolutePath());
    }

    /** Empties the favourites, which the database keeps for the whole run. */
    public static void clearFavourites() {
        // blockingFirst takes the current list once instead of following later changes.
        for (NewsApiResponse favourite : AppDatabase.Companion.getInstance().favouriteDao().getFavourites().blockingFirst()) {
            AppDatabase.Companion.getInstance().favouriteDao().deleteFavourite(favourite.getTitle());
        }
    }

    /** The news API server; responses are queued on it by each test. */
    public static synchronized MockWebServer newsServer() throws IOException {
        // Later calls return the same server, so a response left unconsumed in one test is served
        // in the next.
        if (server == null) {
            server = new MockWebServer();
            server.start();
            // Set before the app first builds its API client, which keeps this address.
            System.setProperty("news.api.url", server.url("/v2/").toString());
        }
        return server;
    }
}
