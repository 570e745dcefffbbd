/*
 * Runs MainActivity's country-from-location path from start to finish under Robolectric. A blank
 * stored country makes the activity ask RequestingPermission for a result; a granted result, with
 * a network location set, starts FetchUserAddress with its coordinates; and the service's answer
 * leads to a stored country, a top headlines request to a mock server and one row on the trending
 * page. Helpers from TestSupport, MainActivityTest and FetchUserAddressTest start the activity,
 * serve the news and supply the address.
 */
package com.torvelia.news.application;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.torvelia.news.application.activities.RequestingPermission;
import com.torvelia.news.application.preferences.AppPreferences;
import com.torvelia.news.application.service.FetchUserAddress;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The FetchUserAddressTest.GeocoderShadow shadow is installed, and its static addresses list, set
 * below, decides what the service finds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchUserAddressTest.GeocoderShadow.class)
public class CountryTest {

    @Test
    public void locationCountryBringsItsHeadlines() throws Exception {
        MockWebServer server = TestSupport.newsServer();
        // Started with an empty argument, which the next assertions show leads to the permission
        // request.
        MainActivity activity = MainActivityTest.start("").get();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RequestingPermission.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1, asked.intent.getIntExtra("key", 0));
        // Request code 1 is the one onActivityResult checks, so a different code here would stop
        // the flow.
        assertEquals(1, asked.requestCode);

        // Set before the result is delivered, because onActivityResult reads the last known
        // network location at once and stops on null.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        // Delivers RESULT_OK to onActivityResult, which starts the address service rather than
        // running it.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(13.4, ((LatLng) service.getParcelableExtra("location")).longitude, 0);

        // Queued before the service runs, so the address and the news body are both ready when the
        // service replies and the fetch is sent.
        FetchUserAddressTest.GeocoderShadow.addresses = Arrays.asList(FetchUserAddressTest.address("FR"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"articles\":[{\"title\":\"Berlin opens its station\"}]}"));
        Robolectric.buildIntentService(FetchUserAddress.class, service).create().handleIntent();
        // The receiver and the fetch finish asynchronously, so the test polls. The address given
        // as "FR" is expected to be stored as "fr".
        TestSupport.waitFor(() -> "fr".equals(new AppPreferences().getCountry()));
        // Confirms the stored country is what goes into the top headlines request.
        assertEquals("/v2/top-headlines?country=fr", server.takeRequest(5, SECONDS).getPath());
        ViewGroup rows = MainActivityTest.page(activity, 0).getView().findViewById(R.id.recyclerView);
        // Waits for the one article in the mock body to be bound as a row.
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Berlin opens its station", ((TextView) rows.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }
}
