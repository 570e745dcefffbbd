/*
 * Checks the favourites page of the main screen end to end: the order shown, the hidden like
 * control, liking from trending and removing by swipe. saveFavourite and storedTitles go straight
 * to the repository and the DAO, while the screen is driven through TrendingTest's helpers.
 * waitFor bridges the asynchronous saves and list refreshes. Page 0 of the pager is trending and
 * page 1 is favourites.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.repository.FavouriteRepository;

import com.torvelia.news.localdatabase.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites list on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static void saveFavourite(String title) throws Exception {
        // A null callback is passed, so the save is detected by polling findFavourite.
        new FavouriteRepository().saveFavourite(new NewsApiResponse("Ann", title, "d", "http://news.test/" + title,
                "file:///none/" + title + ".png", "2020-01-02T10:00Z"), null);
        TestSupport.waitFor(() -> new FavouriteRepository().findFavourite(title) != null);
    }

    private static List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // blockingFirst takes the DAO stream's first emission, which is the stored order at this
        // moment.
        for (NewsApiResponse favourite : AppDatabase.Companion.getInstance().favouriteDao().getFavourites().blockingFirst()) {
            titles.add(favourite.getTitle());
        }
        return titles;
    }

    @Test
    public void favouritesShowNewestFirstWithNewLikesAndASwipeRemovesOneAndUnmarksItInTrending() throws Exception {
        TestSupport.clearFavourites();
        saveFavourite("F Oak");
        saveFavourite("F Ash");
        MainActivity activity = TrendingTest.start(TrendingTest.item("F Elm", "d"));
        RecyclerView favourites = TrendingTest.list(activity, 1);
        RecyclerView trending = TrendingTest.list(activity, 0);
        // Waits until both lists have laid out their rows: the two stored favourites and the one
        // trending item.
        TestSupport.waitFor(() -> favourites.getChildCount() == 2 && trending.getChildCount() == 1);
        // Ash was saved after Oak, so it is shown first.
        assertEquals(Arrays.asList("F Ash", "F Oak"), TrendingTest.titles(favourites));
        // Favourites are shown without the like animation (hideImages).
        View oak = TrendingTest.row(favourites, "F Oak");
        // Clicking the title of a favourites row must leave the like button hidden.
        oak.findViewById(R.id.text_title).performClick();
        assertEquals(View.GONE, oak.findViewById(R.id.likeButton).getVisibility());

        View trendingElm = trending.getChildAt(0);
        TrendingTest.tapTitle(trendingElm);
        assertEquals(View.VISIBLE, trendingElm.findViewById(R.id.image_fav).getVisibility());
        // The tap saves "F Elm", last in the database.
        TestSupport.waitFor(() -> storedTitles().indexOf("F Elm") == 2);

        // A wide swipe across the trending page turns to the favourites, which show the like on top.
        TrendingTest.drag(trendingElm, 400, 200, 40);
        TestSupport.waitFor(() -> TrendingTest.titles(favourites).equals(Arrays.asList("F Elm", "F Ash", "F Oak")));
        // Swiping removes the row from the list at once and hides its heart on the trending page,
        // before the database has caught up.
        TrendingTest.swipe(TrendingTest.row(favourites, "F Elm"));
        assertEquals(Arrays.asList("F Ash", "F Oak"), TrendingTest.titles(favourites));
        assertEquals(View.GONE, trendingElm.findViewById(R.id.image_fav).getVisibility());
        // The stored order that remains is saving order, the reverse of what the screen shows.
        TestSupport.waitFor(() -> storedTitles().equals(Arrays.asList("F Oak", "F Ash")));
    }

    @Test
    public void noFavouritesShowTheNoDataView() throws Exception {
        TestSupport.clearFavourites();
        MainActivity activity = TrendingTest.start(TrendingTest.item("F Fir", "d"));
        // The noData view is inside page 1's fragment view and becomes visible once the empty load
        // has finished.
        View noData = TrendingTest.page(activity, 1).getView().findViewById(R.id.noData);
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, TrendingTest.list(activity, 1).getChildCount());
    }
}
