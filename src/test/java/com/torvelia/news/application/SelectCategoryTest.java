/*
 * Exercises the SelectCategory picker against the document store file and the Room database: a
 * stored category choice comes back checked, Done saves the checked titles, marks the choice in
 * AppPreferences and opens MainActivity, and a missing store file or an item lacking its source
 * each show their own message in place of the list.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.repository.HomeRepository;
import com.torvelia.news.fragments.SelectCategory;
import com.torvelia.news.localdatabase.AppDatabase;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCategoryTest {

    /**
     * Collects the titles of the first saved CategoryModel; with no saved row it returns an empty
     * set rather than failing.
     */
    private static Set<String> savedTitles() {
        Set<String> titles = new HashSet<>();
        CategoryModel saved = AppDatabase.Companion.getInstance().categoryDao().getFirst();
        for (Article article : saved == null ? new ArrayList<Article>() : saved.getItems()) {
            titles.add(article.getTitle());
        }
        return titles;
    }

    @Test
    public void showsSavedChoiceAndSavesTheCheckedOnes() throws Exception {
        TestSupport.storeData("{'categories':{'section':{'data':[{'title':'Business','source':'business'},"
                + "{'title':'Sports','source':'sports'},{'title':'Technology','source':'technology'}]}}}");
        CategoryModel saved = new CategoryModel();
        saved.setItems(Arrays.asList(new Article("Sports", "sports", true)));
        // Saved with a null callback; the wait below covers the write finishing in the background.
        new HomeRepository().saveCategory(saved, null);
        TestSupport.waitFor(() -> savedTitles().equals(Set.of("Sports")));

        // Started with the same extra_data value the splash screen sends on a first run, as
        // SplashScreenTest checks.
        SelectCategory picker = Robolectric.buildActivity(SelectCategory.class, new Intent().putExtra("extra_data", 1)).setup().get();
        ViewGroup list = picker.findViewById(R.id.categoryList);
        // The three store entries become three check boxes once loading ends.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            // The box's text is the failure message, so a mismatch names the row; only Sports
            // should start checked.
            assertEquals(box.getText().toString(), "Sports".contentEquals(box.getText()), box.isChecked());
            if ("Business".contentEquals(box.getText())) {
                // Only Business is clicked and Technology is left alone, so the saved set must
                // become exactly Business and Sports.
                box.performClick();
            }
        }
        picker.findViewById(R.id.done).performClick();
        TestSupport.waitFor(() -> savedTitles().equals(Set.of("Business", "Sports")));
        assertTrue(new AppPreferences().isCategorySelected());
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    /** Shows the text the picker ends with for the store file. */
    private static String shownText() throws Exception {
        // Built without extra_data, unlike the first test.
        SelectCategory picker = Robolectric.buildActivity(SelectCategory.class).setup().get();
        TextView text = picker.findViewById(R.id.message);
        TestSupport.waitFor(() -> text.getVisibility() == View.VISIBLE);
        // The progress view must be hidden once the message shows, not left spinning beside it.
        assertEquals(View.GONE, picker.findViewById(R.id.progress).getVisibility());
        return text.getText().toString();
    }

    @Test
    public void storeErrorsShowTheirText() throws Exception {
        // A path that cannot exist, so reading the store fails and the picker shows the no-news
        // text.
        System.setProperty("firestore.data", "/nonexistent/store.json");
        assertEquals("No news found", shownText());
        // An item with only a title, no source, leads to the server error text instead.
        TestSupport.storeData("{'categories':{'section':{'data':[{'title':'Business'}]}}}");
        assertEquals("The server could not be reached. Please try again later.", shownText());
    }
}
