/*
 * Holds the authority and database mode that the recent-search suggestions provider registers
 * with, read through the one shared instance.
 */
package com.torvelia.news.application.searchprovider;

import android.content.SearchRecentSuggestionsProvider;

public final class SearchConfig {
    /**
     * SearchContentProvider passes this to setupSuggestions, so it must name that provider.
     */
    private static String authority= "com.torvelia.news.application.searchprovider.SearchContentProvider";
    /**
     * The suggestions' database mode, shared by the provider and SearchRecentSuggestions.
     */
    private static int mode=SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES | SearchRecentSuggestionsProvider.DATABASE_MODE_2LINES;
    public static final SearchConfig INSTANCE=
            new SearchConfig();

    private SearchConfig(){}

    public final String getAuthority() {
        return authority;
    }

    public final int getMode() {
        return mode;
    }
}
