package com.torvelia.news.application.searchprovider;

public final class SearchConfig {
    /**
     * Must match the provider authority declared for SearchContentProvider, otherwise suggestions
     * are not found.
     */
    private static String authority= "com.torvelia.news.application.searchprovider.SearchContentProvider";
    /**
     * The suggestions' database mode, shared by the provider and SearchRecentSuggestions: 3 is
     * DATABASE_MODE_QUERIES (1) with DATABASE_MODE_2LINES (2).
     */
    private static int maxSuggestions=3;
    public static final SearchConfig INSTANCE=
            new SearchConfig();

    private SearchConfig(){}

    public final String getAuthority() {
        return authority;
    }

    public final int getMaxSuggestions() {
        return maxSuggestions;
    }
}
