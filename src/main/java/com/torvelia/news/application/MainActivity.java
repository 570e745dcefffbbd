/*
 * Activity that, in initContent, builds a two-page pager (NewsFragment2 at index 0 as trending,
 * NewsFragment at index 1 as favourites) and sends every news result to the page at index 0. A
 * search intent, at launch or through onNewIntent, goes through searchIfAsked to
 * NewsRepository.searchNews. When no country is stored, onCreate starts RequestingPermission for
 * result; onActivityResult then hands the last network location to the FetchUserAddress service,
 * whose reply stores the country and asks for its top headlines. Both repository calls report back
 * to onSuccess or onError, which fill the trending page. The more dialog's callbacks map to theme,
 * category, search, share and store actions.
 */
package com.torvelia.news.application;

import android.app.SearchManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.SearchRecentSuggestions;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.torvelia.com.newsapplication.interfaces.ActivityOperations;
import com.torvelia.news.application.activities.BaseAdActivity;
import com.torvelia.news.application.activities.RequestingPermission;
import com.torvelia.news.application.adapter.SlidePagerAdapter;
import com.torvelia.news.application.decoration.ZoomOutPageTransformer;
import com.torvelia.news.application.dialogs.MoreDialog;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.model.ui.NewsTabModel;
import com.torvelia.news.application.newsscreen.NewsFragment;
import com.torvelia.news.application.newsscreen.NewsFragment2;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.repository2.NewsRepository;
import com.torvelia.news.application.searchprovider.SearchConfig;
import com.torvelia.news.application.service.FetchUserAddress;
import com.torvelia.news.fragments.SelectCategory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen: pages the trending and favourite lists, hosts the more dialog, runs searches and,
 * when no country is stored yet, finds it from the location to load its top headlines.
 */
public final class MainActivity extends BaseAdActivity implements ActivityOperations, MoreDialog.IMoreDialogCallbacks, NewsRepository.NewsCallback {
    /**
     * Set only in initContent. Page order is fixed there: 0 trending, 1 favourites, and
     * getTrendingPage and the page listener both rely on those indexes.
     */
    private SlidePagerAdapter pagerAdapter;
    /**
     * A new engine is made on each tap of the speak button and handed to the trending page once it
     * reports it is ready.
     */
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        loadInterstitialAd();
        findViewById(AppIds.ViewIds.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();
            }
        });
        findViewById(AppIds.ViewIds.speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine starts asynchronously, so speaking waits for onInit, and only a
                // SUCCESS status with a trending page present leads to speech.
                textToSpeech = new TextToSpeech(MainActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS && getTrendingPage() != null) {
                            getTrendingPage().speakNews(textToSpeech);
                        }
                    }
                });
            }
        });
        // A blank or whitespace-only stored country means none is known yet. Request code 1 is the
        // only code onActivityResult acts on.
        if (new AppPreferences().getCountry().trim().isEmpty()) {
            Intent intent = new Intent(this, RequestingPermission.class);
            intent.putExtra("key", 1);
            startActivityForResult(intent, 1);
        }
        // The launching intent may itself be a search, not only later intents.
        searchIfAsked(getIntent());
    }

    @Override
    public void initContent() {
        pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());
        // The order of this list fixes the page positions used elsewhere in the class.
        pagerAdapter.setSlidePages(Arrays.asList(new NewsTabModel(getString(R.string.trending), new NewsFragment2()),
                new NewsTabModel(getString(R.string.favourites), new NewsFragment())));
        ViewPager viewPager = findViewById(AppIds.ViewIds.viewPager);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(pagerAdapter);
        // The favourites page loads once when created, so it is reloaded each time it is shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 1 is the favourites page, so the cast to NewsFragment holds only while
                // the list above keeps that order.
                if (position == 1) {
                    ((NewsFragment) pagerAdapter.getFragment(1)).loadNews();
                }
            }
        });
    }

    private NewsFragment2 getTrendingPage() {
        return (NewsFragment2) pagerAdapter.getFragment(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it rather than the launching
        // one.
        setIntent(intent);
        searchIfAsked(intent);
    }

    /**
     * A search query is kept as a recent suggestion and then sent to the news API.
     */
    private void searchIfAsked(Intent intent) {
        // Any intent that is not ACTION_SEARCH is ignored.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // The authority and mode come from SearchConfig and must match the suggestions
            // provider, or the saved queries will not show up as suggestions.
            new SearchRecentSuggestions(this, SearchConfig.INSTANCE.getAuthority(), SearchConfig.INSTANCE.getMode())
                    .saveRecentQuery(query, null);
            Map<String, String> params = new HashMap<>();
            // The query is percent-encoded before it is sent as "q"; for example, "rain today"
            // becomes "rain%20today".
            params.put("q", Uri.encode(query));
            new NewsRepository().searchNews(this, params);
        }
    }

    /**
     * Once the location permission is granted, the address service turns the last known location
     * into a country code, which is stored and used for the top headlines.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or refused permission leaves the country empty, so onCreate asks again on
        // the next launch.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With no last known network fix, nothing further happens and the country stays empty.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            return;
        }
        Intent intent = new Intent(this, FetchUserAddress.class);
        intent.putExtra("location", new LatLng(location.getLatitude(), location.getLongitude()));
        // The handler is on the main looper, so onReceiveResult runs on the main thread, where it
        // stores the country and starts the fetch.
        intent.putExtra("receiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // The value in "address" is stored as the country and sent as the country
                // parameter; CountryTest expects "fr" for a French address.
                String country = resultData.getString("address");
                new AppPreferences().setCountry(country);
                Map<String, String> params = new HashMap<>();
                params.put("country", country);
                new NewsRepository().fetchTopHeadlines(MainActivity.this, params);
            }
        });
        startService(intent);
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showWarning(String message) {
        // The message is opened as a custom tab, so a warning's text is treated as an address to
        // show.
        openCustomTab(message);
    }

    @Override
    public void onAdPositionReached() {
        // Shows the interstitial that onCreate started loading.
        showInterstitialAd();
    }

    @Override
    public void handleResponse(NewsApiResponse response) {
        if (getTrendingPage() != null) {
            // The item is passed to the trending page, which unmarks it in its list.
            getTrendingPage().unmarkNewsItem(response);
        }
    }

    @Override
    public void onSuccess(Object someData) {
        if (getTrendingPage() != null) {
            // Results from both searchNews and fetchTopHeadlines arrive here, and the data is cast
            // without a check to a list of responses.
            getTrendingPage().showNews((List<NewsApiResponse>) someData);
        }
    }

    @Override
    public void onError(String error) {
        if (getTrendingPage() != null) {
            getTrendingPage().showErrorMessage(error);
        }
    }

    @Override
    public void onThemeChanged(boolean darkTheme, boolean animate) {
        applyTheme(darkTheme, animate);
    }

    @Override
    public void onChangeCategory() {
        startActivity(new Intent(this, SelectCategory.class));
    }

    @Override
    public void onSearch() {
        onSearchRequested();
    }

    @Override
    public void onShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares the app name followed by a store link built from this app's own package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": market://details?id=" + getPackageName());
        startActivity(intent);
    }

    @Override
    public void openStore(String packageName, boolean showApps) {
        String address = showApps ? "market://search?q=pub:" + packageName : "market://details?id=" + packageName;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
