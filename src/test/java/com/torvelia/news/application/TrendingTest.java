package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvelia.news.application.adapter.SlidePagerAdapter;
import com.torvelia.news.application.config.AppConfig;
import com.torvelia.news.application.dialogs.FullImageDialogFragment;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.newsscreen.NewsBaseFragment;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.repository.FavouriteRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The trending list on the main screen. Its helpers serve the other main-screen tests. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    /** A trending item as the store holds it; a null description leaves the field out. */
    static String item(String title, String description) {
        // Title is put into the JSON and both URLs unescaped; a quote in it breaks the document, a
        // space stays.
        return "{'author':'Ann','title':'" + title + "'," + (description == null ? "" : "'description':'" + description + "',")
                + "'url':'http://news.test/" + title + "','urlToImage':'file:///none/" + title + ".png','publishedAt':'2020-01-02T10:00Z'}";
    }

    /** Starts the main screen (country known) with the given trending items in the store. */
    static MainActivity start(String... items) throws Exception {
        // With the country set, the main screen loads trending without asking for one first.
        new AppPreferences().setCountry("us");
        TestSupport.storeData("{'trending':{'trending':{'data':[" + String.join(",", items) + "]}}}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Page 0 is the trending list, page 1 the favourites. */
    static NewsBaseFragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (NewsBaseFragment) ((SlidePagerAdapter) pager.getAdapter()).getFragment(position);
    }

    static RecyclerView list(MainActivity activity, int position) {
        return page(activity, position).getView().findViewById(R.id.recyclerView);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    static View row(RecyclerView list, String title) {
        // An unknown title gives index -1, and getChildAt(-1) gives null.
        return list.getChildAt(titles(list).indexOf(title));
    }

    /** Taps the row's title and lets the like animation's 900 ms pass. */
    static void tapTitle(View row) {
        row.findViewById(R.id.text_title).performClick();
        // idleFor moves the main looper clock forward, so delayed tasks within 900 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /**
     * Lays the screen out, then moves a finger through the window across the row: down at the
     * first x (from the row's left edge), a move to each next one, up at the last.
     */
    static void drag(View row, float... xs) {
        View root = row.getRootView();
        // A fixed 480 x 4000 layout gives every row a real position and width before touches are
        // sent.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // With a single x only a down is sent; two give a down and an up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart and 5 px below the row's top, in window coordinates.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, at[0] + xs[i], at[1] + 5, 0));
        }
    }

    /** Swipes the row sideways past half its width, 10 px at a time at first, as a finger does. */
    static void swipe(View row) {
        // The finger travels from x 2 to 430, past 240, half of the 480 px window.
        drag(row, 2, 12, 22, 380, 430);
    }

    @Test
    public void listShowsStoreItemsAndATapMarksTheItemAsFavouriteAndAsksForAnAd() throws Exception {
        TestSupport.clearFavourites();
        AppConfig.INSTANCE.setLimit(100); // no ad while the list is first shown
        MainActivity activity = start(item("T Mercury", "hot"), item("T Venus", "cloudy"), item("T Pluto", null), item("T Earth", "home"), item("T Mars", "red"));
        RecyclerView list = list(activity, 0);
        // T Pluto, stored without a description, is not shown, so five items give four rows.
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        // Compared as sets because the row order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("T Mercury", "T Venus", "T Earth", "T Mars")), new HashSet<>(titles(list)));

        // The ad stand-in reports each load it was asked for (none ever fills) to its listener.
        int[] adLoads = {0};
        activity.getInterstitialAd().a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                adLoads[0]++;
            }
        });
        TestSupport.settle(50);
        // Loads asked for while the list first showed are not counted.
        adLoads[0] = 0;
        // At this limit the tap below must ask for exactly one ad.
        AppConfig.INSTANCE.setLimit(2);
        View row = list.getChildAt(2);
        // Titles are read from the rows because their order is not fixed.
        String title = titles(list).get(2);
        row.findViewById(R.id.text_title).performClick();
        // While the like plays, the like button shows and the favourite mark stays hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.likeButton).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_fav).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_fav).getVisibility());
        // Saving and the ad request both run asynchronously, so both are awaited.
        TestSupport.waitFor(() -> new FavouriteRepository().findFavourite(title) != null && adLoads[0] == 1);

        // A row swiped away while a like plays moves the liked row up; the like still marks it.
        View liked = list.getChildAt(3);
        String likedTitle = titles(list).get(3);
        liked.findViewById(R.id.text_title).performClick();
        // Swiped before the 900 ms pass, so the like is still running.
        swipe(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // The view captured before the swipe must still get the favourite mark.
        assertEquals(View.VISIBLE, liked.findViewById(R.id.image_fav).getVisibility());
        TestSupport.waitFor(() -> new FavouriteRepository().findFavourite(likedTitle) != null);
    }

    @Test
    public void imageLinkSwipeAndSpeakWorkOnTheRows() throws Exception {
        TestSupport.clearFavourites();
        MainActivity activity = start(item("U Ceres", "small"), item("U Vesta", "bright"));
        RecyclerView list = list(activity, 0);
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        // Rows are found by title because their order is not fixed.
        row(list, "U Vesta").findViewById(R.id.imageNews).performClick();
        TestSupport.settle(50);
        FullImageDialogFragment dialog = (FullImageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());
        // The dialog's data argument is the item's image URL as stored.
        assertEquals("file:///none/U Vesta.png", dialog.getArguments().getString("data"));

        row(list, "U Vesta").findViewById(R.id.text_url).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link opens unchanged, space included.
        assertEquals("http://news.test/U Vesta", opened.getDataString());

        activity.findViewById(R.id.speak).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is invoked by hand, with SUCCESS, before the spoken text is read.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Every shown title is spoken, in row order.
        assertEquals(titles(list), shadowOf(speech).getSpokenTextList());

        // Stored as a favourite first, so the swipe must remove the favourite as well as the row.
        new FavouriteRepository().saveFavourite(new NewsApiResponse("Ann", "U Ceres", "small", null, null, null), null);
        TestSupport.waitFor(() -> new FavouriteRepository().findFavourite("U Ceres") != null);
        swipe(row(list, "U Ceres"));
        assertEquals(Arrays.asList("U Vesta"), titles(list));
        TestSupport.waitFor(() -> new FavouriteRepository().findFavourite("U Ceres") == null);
    }
}
