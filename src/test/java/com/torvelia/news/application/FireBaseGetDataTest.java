/*
 * Checks the remote data loader's filtering by seeding its stored document with
 * TestSupport.storeData and reading the answer through a DatabaseTest.Recorder. It covers trending
 * items with bad fields, categories marked when already saved locally, and reads that fail. The
 * loader is a shared instance, and the failure test inspects the recorder's whole event list.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import com.torvelia.news.application.firebaseoperations.FireBaseGetData;
import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.repository.HomeRepository;
import com.torvelia.news.application.util.TempCategoryData;
import com.torvelia.news.localdatabase.model.CategoryModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FireBaseGetData's rules, called directly with a caller's views. */
@RunWith(RobolectricTestRunner.class)
public class FireBaseGetDataTest {
    private final FireBaseGetData data = FireBaseGetData.Companion.getInstance();
    private final DatabaseTest.Recorder recorder = new DatabaseTest.Recorder();

    @Test
    public void trendingSkipsItemsWithMissingOrNonTextFields() throws Exception {
        // Fields shared by every item, so items differ only in author and title.
        String fields = "'description':'Text','url':'u','urlToImage':'i','publishedAt':'2026-01-02'";
        // Of four items, one has no author and one has a number as author. Only First and Second
        // should be kept.
        TestSupport.storeData("{'trending':{'trending':{'data':[{'author':'Desk','title':'First'," + fields
                + "},{'title':'No author'," + fields + "},{'author':7,'title':'Number author'," + fields
                + "},{'author':'Desk','title':'Second'," + fields + "}]}}}");
        List<?> shown = (List<?>) recorder.await(() -> data.loadTrending(recorder));
        // Compared as a set, so the order shown isn't checked. The size check catches a duplicate.
        assertEquals(Set.of("First", "Second"),
                shown.stream().map(item -> ((NewsApiResponse) item).getTitle()).collect(Collectors.toSet()));
        assertEquals(2, shown.size());
    }

    @Test
    public void categoriesHighlightTheSavedOnes() throws Exception {
        CategoryModel saved = new CategoryModel();
        saved.setItems(List.of(new Article("Sports", "sports", true)));
        // Sports is saved locally first so that the loader can mark it.
        recorder.await(() -> new HomeRepository().saveCategory(saved, recorder));
        TestSupport.storeData("{'categories':{'section':{'data':[{'title':'Business','source':'business'},"
                + "{'title':'Sports','source':'sports'}]}}}");
        TempCategoryData shown = (TempCategoryData) recorder.await(() -> data.loadCategories(recorder));
        Map<String, Boolean> highlighted = new HashMap<>();
        for (Article article : shown.getData()) {
            highlighted.put(article.getTitle(), article.isHighlighted());
        }
        // Business isn't saved and stays unmarked, and the checked count matches the one saved
        // title.
        assertEquals(Map.of("Business", false, "Sports", true), highlighted);
        assertEquals(1, shown.getCheckedCount());
    }

    @Test
    public void failedReadsShowNoData() throws Exception {
        TestSupport.storeData("{}");
        // Deleting the file named by the firestore.data property makes the next reads fail rather
        // than return empty data.
        new File(System.getProperty("firestore.data")).delete();
        recorder.await(() -> data.loadTrending(recorder));
        // A failed read hides loading and then shows no data, with no error message in between.
        assertEquals(List.of("hideLoading", "noData"), recorder.events);
        recorder.await(() -> data.loadCategories(recorder));
        assertEquals(List.of("hideLoading", "noData"), recorder.events);
    }
}
