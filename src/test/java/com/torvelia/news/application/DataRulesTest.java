/*
 * Checks three small rules without starting any screen: how characters of two strings are paired
 * for the text animation, that both list converters survive a JSON round trip, and how a timestamp
 * is cut to its date.
 */
package com.torvelia.news.application;

import static org.junit.Assert.assertEquals;

import com.torvelia.news.application.customview.textAnimator.CharMatchResult;
import com.torvelia.news.application.customview.textAnimator.util.CharMatch;
import com.torvelia.news.application.decoration.CommonUtils;
import com.torvelia.news.application.decoration.PrimaryListConverter;
import com.torvelia.news.application.decoration.SecondaryListConverter;
import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.model.NewsApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Small rules: character matching, the stored list converters and date trimming. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void charMatchPairsEachCharacterWithTheFirstFreeEqualOne() {
        List<String> pairs = new ArrayList<>();
        // Traced from the expected pairs for "aab" to "bab": the 'a' at 0 takes the only 'a' in
        // the target, at 1. The second 'a' finds none left and yields no pair. The 'b' at 2 takes
        // target 0.
        for (CharMatchResult match : CharMatch.matchCharacters("aab", "bab")) {
            pairs.add(match.character + " " + match.sourceIndex + "->" + match.targetIndex);
        }
        assertEquals(List.of("a 0->1", "b 2->0"), pairs);
    }

    @Test
    public void listConvertersRoundTrip() {
        List<NewsApiResponse> news = List.of(DatabaseTest.article("Rover lands"), DatabaseTest.article("Comet seen"));
        PrimaryListConverter primary = new PrimaryListConverter();
        // toJson then fromJson must give a list equal to the input, so equality of the items
        // decides the result.
        assertEquals(news, primary.fromJson(primary.toJson(news)));
        List<Article> articles = List.of(new Article("Sports", "sports", true), new Article("Arts", "arts", false));
        SecondaryListConverter secondary = new SecondaryListConverter();
        assertEquals(articles, secondary.fromJson(secondary.toJson(articles)));
    }

    @Test
    public void trimTimeCutsAtTheFirstT() {
        // The first input holds two 'T's and only the text before the first is kept. The second
        // has no 'T' and comes back whole.
        assertEquals("2026-01-02", CommonUtils.INSTANCE.trimTime("2026-01-02T10:00:00T"));
        assertEquals("2026-01-02", CommonUtils.INSTANCE.trimTime("2026-01-02"));
    }
}
