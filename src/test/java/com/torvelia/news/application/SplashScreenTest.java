/*
 * Checks where SplashScreen leads: with no category chosen it opens SelectCategory with extra_data
 * 1 and sets AppConfig's ad limit from the store's position, once a category is marked chosen it
 * opens MainActivity, and stopping it before it moves on and restarting it still reaches the next
 * screen.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvelia.news.activities.SplashScreen;
import com.torvelia.news.application.config.AppConfig;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.fragments.SelectCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** Starts the splash and returns what it opens once it finished itself. */
    private static Intent next() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash finishes itself when it moves on, so isFinishing is the signal that the next
        // intent can be read.
        TestSupport.waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensThePickerAndLoadsTheAdInterval() throws Exception {
        // The store holds the position as the string "7"; the test expects AppConfig's limit to
        // become the int 7.
        TestSupport.storeData("{'adposition':{'adposition':{'position':'7'}}}");
        // Set to 10 first so that a limit of 7 can only have come from the store.
        AppConfig.INSTANCE.setLimit(10);
        Intent next = next();
        assertEquals(SelectCategory.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_data", 0));
        assertEquals(7, AppConfig.INSTANCE.getLimit());
    }

    @Test
    public void chosenCategoryOpensTheMainScreen() throws Exception {
        // An empty store document: no ad position, but still a readable file.
        TestSupport.storeData("{}");
        new AppPreferences().markCategorySelected();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void leavingWithinTheSecondAndComingBackStillOpensTheNextScreen() throws Exception {
        TestSupport.storeData("{}");
        // Lifecycle driven step by step instead of setup() so the activity can be stopped before
        // it moves on.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create().start().resume();
        controller.pause().stop();
        // Waits 1200 ms while stopped, longer than the second the test name gives the splash, and
        // no next screen may start meanwhile.
        TestSupport.settle(1200);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Coming back must still lead on; the wait below fails after five seconds if the splash
        // never finishes.
        controller.restart().start().resume();
        TestSupport.waitFor(() -> controller.get().isFinishing());
        assertEquals(SelectCategory.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
