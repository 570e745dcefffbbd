/*
 * Checks the main screen's two pages and the actions in its more dialog. start sets up the news
 * server and an empty trending document, stores the country, builds the activity through its whole
 * lifecycle and waits for the trending page to settle. page reads a fragment out of the pager's
 * adapter. openMore and pick open the dialog, click a row and wait for the dialog to close before
 * reading the intent that was started.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.torvelia.news.application.adapter.SlidePagerAdapter;
import com.torvelia.news.application.config.AppConfig;
import com.torvelia.news.application.dialogs.MoreDialog;
import com.torvelia.news.application.newsscreen.NewsFragment;
import com.torvelia.news.application.newsscreen.NewsFragment2;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.fragments.SelectCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the main screen with the stored country and an empty trending list, once that list is shown. */
    static ActivityController<MainActivity> start(String country) throws Exception {
        TestSupport.newsServer();
        TestSupport.storeData("{'trending':{'trending':{'data':[]}}}");
        // The country is stored before the activity is built, so it is already there on creation.
        new AppPreferences().setCountry(country);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View trending = page(controller.get(), 0).getView();
        // The pull-to-refresh view of the trending page turning disabled is taken as the end of
        // its first load.
        TestSupport.waitFor(() -> !trending.findViewById(R.id.pullToRefresh).isEnabled());
        return controller;
    }

    static Fragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Fragments are read from the adapter, which holds them by position.
        return ((SlidePagerAdapter) pager.getAdapter()).getFragment(position);
    }

    @Test
    public void pagesTrendingAndFavourites() throws Exception {
        MainActivity activity = start("us").get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Trending", pager.getAdapter().getPageTitle(0));
        assertEquals("Favourites", pager.getAdapter().getPageTitle(1));
        assertTrue(page(activity, 0) instanceof NewsFragment2);
        assertTrue(page(activity, 1) instanceof NewsFragment);
        // Only the current page's view is visible. The favourites view stays GONE until the pager
        // turns to it.
        assertEquals(View.VISIBLE, page(activity, 0).getView().getVisibility());
        assertEquals(View.GONE, page(activity, 1).getView().getVisibility());
        // With a country stored, launching starts no activity for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Opens the more dialog and returns its rows. */
    private static ViewGroup openMore(MainActivity activity) throws Exception {
        activity.findViewById(R.id.more).performClick();
        // The dialog is a framework fragment tagged "dialog", so it is looked up through
        // getFragmentManager.
        TestSupport.waitFor(() -> activity.getFragmentManager().findFragmentByTag("dialog") != null);
        MoreDialog dialog = (MoreDialog) activity.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView().findViewById(R.id.recyclerView);
    }

    /** Clicks the row of the more dialog and returns what it started once the dialog has closed. */
    private static Intent pick(MainActivity activity, int row) throws Exception {
        openMore(activity).getChildAt(row).performClick();
        // Waiting for the tag to vanish shows that the row's click also dismissed the dialog.
        TestSupport.waitFor(() -> activity.getFragmentManager().findFragmentByTag("dialog") == null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreDialogActions() throws Exception {
        ActivityController<MainActivity> controller = start("us");
        MainActivity activity = controller.get();
        // Rows by position: 1 opens category selection, 3 rates the app, 4 shares it and 5 lists
        // more apps. Row 2 isn't exercised.
        assertEquals(SelectCategory.class.getName(), pick(activity, 1).getComponent().getClassName());
        Intent rate = pick(activity, 3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.torvelia.news.application", rate.getDataString());
        Intent share = pick(activity, 4);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        Intent moreApps = pick(activity, 5);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The search is built from the brand name in AppConfig.
        assertEquals("market://search?q=pub:" + AppConfig.INSTANCE.getBrandName(), moreApps.getDataString());

        // Row 0 switches to the dark theme, which recreates the activity, so the controller then
        // holds a new instance.
        openMore(activity).getChildAt(0).performClick();
        TestSupport.waitFor(() -> controller.get() != activity);
        assertTrue(new AppPreferences().isDarkTheme());
        TypedValue primary = new TypedValue();
        controller.get().getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        // The new instance's colorPrimary resolves to the dark theme's black.
        assertEquals(activity.getColor(R.color.dark_theme_black), primary.data);
    }
}
