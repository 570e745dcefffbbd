package com.torvelia.news.application.searchprovider;

import android.content.SearchRecentSuggestionsProvider;

public final class SearchContentProvider extends SearchRecentSuggestionsProvider {
    {
        // Registers the authority and database mode before the provider serves any queries.
        setupSuggestions(SearchConfig.INSTANCE.getAuthority(), SearchConfig.INSTANCE.getMode());
    }
}
