/*
 * Checks three rules the main screen rests on: how error strings become toasts, which movements
 * the list touch callback allows for grid and linear layouts, and how the page transformer scales
 * and fades pages by position. Only the first test starts the activity. The other two build a bare
 * RecyclerView or View from the Robolectric application.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.support.v7.widget.helper.ItemTouchHelper.Callback.makeMovementFlags;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.torvelia.news.application.decoration.ZoomOutPageTransformer;
import com.torvelia.news.application.newsscreen.NewsBaseFragment;
import com.torvelia.news.application.touch.ItemTouchCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the main screen's lists and pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {

    @Test
    public void errorMessagesShowTheirTextAndBlankOnesNothing() throws Exception {
        MainActivity activity = TrendingTest.start(TrendingTest.item("R One", "d"));
        NewsBaseFragment trending = TrendingTest.page(activity, 0);
        // A blank message shows no toast at all, so the latest toast stays null.
        trending.showErrorMessage(" ");
        assertNull(ShadowToast.getTextOfLatestToast());
        // "1" and "3" map to string resources. Any other text is shown as it is.
        trending.showErrorMessage("1");
        assertEquals(activity.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        trending.showErrorMessage("3");
        assertEquals(activity.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());
        trending.showErrorMessage("Quota used up");
        assertEquals("Quota used up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridListsOnlyDragAndOtherListsAlsoSwipeSideways() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        // The callback is built with null and asked with a null holder, so the flags here depend
        // only on the list's layout manager.
        ItemTouchCallback callback = new ItemTouchCallback(null);
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        // A grid allows dragging in all four directions and no swiping.
        assertEquals(makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0),
                callback.getMovementFlags(list, null));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // A linear list drags up and down and swipes toward start or end.
        assertEquals(makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END),
                callback.getMovementFlags(list, null));
    }

    @Test
    public void pagesShrinkAndFadeWithTheirDistanceAndHideOffScreen() {
        View page = new View(RuntimeEnvironment.getApplication());
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        // Each row holds position, expected scale and expected alpha. Position 0.1 gives scale 0.9
        // and alpha 2/3, and 0.5 gives scale 0.85 and alpha 0.5. Past one page either way alpha is
        // 0, and the scale of -1 marks it as unchecked.
        float[][] positionScaleAlpha = {{0, 1, 1}, {0.1f, 0.9f, 2 / 3f}, {0.5f, 0.85f, 0.5f}, {-1.5f, -1, 0}, {1.5f, -1, 0}};
        for (float[] expected : positionScaleAlpha) {
            transformer.transformPage(page, expected[0]);
            if (expected[1] > 0) { // off-screen pages keep their scale
                assertEquals(expected[1], page.getScaleX(), 1e-4);
                assertEquals(expected[1], page.getScaleY(), 1e-4);
            }
            assertEquals(expected[2], page.getAlpha(), 1e-4);
        }
    }
}
